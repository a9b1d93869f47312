/*
 * Shows an HTML text in a WebView under a toolbar titled with that text's title. Both strings come
 * from the static fields title and moreText, which callers must set before starting the activity,
 * because onCreate reads them only once. The toolbar's navigation button finishes the activity.
 * attachBaseContext wraps the base context for Calligraphy, and on newer API levels for a language
 * setting as well.
 */
package com.selbevex.xec.ui.itemdetails.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.BaseActivity;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.MyContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MoreTextActivity extends BaseActivity {
    /**
     * The static fields are shared by every instance, so a later caller overwrites what an open
     * page would show if it were rebuilt.
     */
    public static String title, moreText;
    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_text);
        // initViews must run first, because the web view is only found there and is used below.
        initViews();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar exists once setSupportActionBar has been called with the toolbar,
        // so these calls come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setPadding(0, 0, 0, 0);
        webView.setWebChromeClient(new WebChromeClient());
        // The moreText string is rendered directly as UTF-8 HTML, with an empty base URL and no
        // history URL.
        webView.loadDataWithBaseURL("", moreText, "text/html", "UTF-8", null);
    }

    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.moreTextView);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above N_MR1, meaning API 26 and later, the context is first wrapped with the language
        // given for "en_US" and then with Calligraphy; older versions get only the Calligraphy
        // wrap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(MyContextWrapper.wrap(newBase,
                    LanguageUtils.getLanguage("en_US"))));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }
}
