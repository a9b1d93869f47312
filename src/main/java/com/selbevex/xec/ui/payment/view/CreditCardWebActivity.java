/*
 * Card registration screen that loads a hosted page in a WebView and closes itself once the page
 * signals a result. onCreate sets up the WebView client before asking the presenter for customer
 * info. onCustomerInfoLoaded then fills the customer id into a language-specific URL and loads it.
 * Each page start is checked for a "success" query parameter; when it is present, a success or
 * error message shows at once and the activity finishes three seconds later. The progress bar is
 * visible from each page start until that page finishes.
 */
package com.selbevex.xec.ui.payment.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.payment.presenter.CardPresenter;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CreditCardWebActivity extends ToolbarActivity implements CardView {

    CardPresenter presenter;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgress;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_credit_card_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new CardPresenter(this);

        initToolbar(R.string.payment_txt_add_card_title);
        showBasketMenuItem(false);
        removeBackNavigation();
        // Must run before loadCustomerInfo so the client is attached before the URL from the
        // callback is loaded.
        initWebView();
        presenter.loadCustomerInfo();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(true);

        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setUseWideViewPort(false);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Timber.e("onPageStarted");
                Timber.e(url.replace("*", "%2A"));
                mProgress.setVisibility(View.VISIBLE);

                // The card registration page reports its result through the "success" query parameter
                Uri uri = Uri.parse(url);
                String successValue = uri.getQueryParameter("success");
                if (successValue != null) {
                    // The check is case-insensitive: "true" or "TRUE" count as success, and any
                    // other value, such as "false" or "1", counts as failure. doOnNext shows the
                    // message synchronously, then delay moves the emission to a background
                    // scheduler, so observeOn brings finish back to the main thread. Both outcomes
                    // finish the activity.
                    Observable.just(Boolean.valueOf(successValue.equalsIgnoreCase("True")))
                            .doOnNext(success -> {
                                if (success) {
                                    onShowSuccessMessage(R.string.payment_txt_card_added);
                                } else {
                                    onShowErrorMessage(R.string.payment_txt_card_not_added);
                                }
                            })
                            .delay(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(success -> finish());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.e("shouldOverrideUrlLoading");
                Timber.e(view.getUrl());
                // Returning false lets the WebView load every navigation itself, so redirects also
                // pass through onPageStarted.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

        });

    }

    @Override
    public void onCustomerInfoLoaded(Customer customerInfo) {
        // Replaces the "{id}" placeholder in the chosen template; getId() must not be null.
        String reqUrl = LanguageUtils.isArabic() ?
                NetworkUtils.REGISTER_CARD_AR_URL.replace("{id}", customerInfo.getId().toString())
                : NetworkUtils.REGISTER_CARD_URL.replace("{id}", customerInfo.getId().toString());
        mWebView.loadUrl(reqUrl);
    }

}
