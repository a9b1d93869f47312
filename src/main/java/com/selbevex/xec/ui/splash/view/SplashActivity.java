/*
 * Shows the splash screen and drives a fixed startup sequence. It sends the push token, then loads
 * settings, categories and governorates, each started from the previous step's success callback.
 * It then registers the device and, after a three-second delay, opens the main screen, showing a
 * popup dialog first when the settings ask for one. A failed step shows an indefinite snackbar
 * whose retry restarts from the token and settings.
 */
package com.selbevex.xec.ui.splash.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.BaseActivity;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.splash.presenter.SplashPresenter;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.Utils;

import java.util.Calendar;
import java.util.Locale;

public class SplashActivity extends BaseActivity implements SplashView {
    @BindView(R.id.lyt_root)
    RelativeLayout lytRoot;
    /**
     * Duration of wait
     **/
    private static final long SPLASH_DISPLAY_LENGTH = 3000;
    @BindView(R.id.txt_copyrights)
    TextView txtCopyrights;

    private SplashPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        mPresenter = new SplashPresenter(this);
        // Only the first step starts here; the rest follow from onSettingsLoaded and
        // onCategoriesLoaded.
        mPresenter.sendToken();
        mPresenter.loadSettings();


        final String rights = getString(R.string.splash_txt_copyrights);
        String vendor = String.format(Locale.ENGLISH, "<font color='#171d2f'><b> %s</b></font>", "Vendor.example");
        txtCopyrights.setText(Html.fromHtml(rights + vendor));
        txtCopyrights.setOnClickListener(view -> {
            Utils.openWebPage("http://www.vendor.example");
        });
        // Hidden right after setup, so neither the text nor its click handler is reachable.
        txtCopyrights.setVisibility(View.GONE);
    }

    @Override
    public void goToShopScreen() {
        // new Handler() uses the calling thread's looper, so this must run on a thread that has
        // one; run fires after SPLASH_DISPLAY_LENGTH ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Reads the settings stored once loadSettings succeeded earlier in the sequence.
                if (Client.settings.isShowPopup()) {

                    // Title and message come from the LT fields when the language is Arabic,
                    // otherwise from the plain fields.
                    SplashDialogFragment fragment = SplashDialogFragment.newInstance(LanguageUtils.isArabic() ? Client.settings.getPopupTitleLT() : Client.settings.getPopupTitle(), LanguageUtils.isArabic() ? Client.settings.getPopupMeassageLT() : Client.settings.getPopupMeassage());
                    fragment.setOnContinueClickListener(new SplashDialogFragment.OnContinueClickListener() {
                        @Override
                        public void onContinueClick() {

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the splash from the back stack, so Back from the
                            // main screen does not return here.
                            finish();
                        }
                    });
                    // Allows state loss, since the delay may end after the splash was sent to the
                    // background.
                    getSupportFragmentManager().beginTransaction().add(fragment, "").commitAllowingStateLoss();
                } else {

                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    public void onCategoriesLoaded() {
        // Governorates are requested only after categories succeed, which keeps the steps in
        // order.
        mPresenter.loadGovernorates();
    }

    @Override
    public void onSettingsLoaded() {
        mPresenter.loadCategories();
    }

    @Override
    public void onAddDeviceUrl() {
        goToShopScreen();
    }

    @Override
    public void onGovernoratesLoaded() {
        // A previously saved timestamp is reused, so the same serial is sent on later launches;
        // the current time is used only when none is stored.
        String timeInMilli = mPresenter.getSavedTimeInMilliSeconds();

        // Rebuilds the current time without milliseconds: clear() zeroes every field, then only
        // year through second are set back. For example, 12:00:05.734 becomes 12:00:05.000, so the
        // value is a whole number of seconds expressed in milliseconds.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        calendar.clear();
        calendar.set(year, month, date, hour, min, sec);
        long currentTimeInMillis = calendar.getTimeInMillis();

        // A null or empty saved value means no timestamp yet, so the freshly computed one is used.
        if(timeInMilli==null)
        timeInMilli=String.valueOf(currentTimeInMillis);

        if(timeInMilli.isEmpty())
            timeInMilli=String.valueOf(currentTimeInMillis);

        // Saved before the request, so later launches reuse it even if registration fails.
        mPresenter.saveTimeMilliSeconds(timeInMilli);
        // The timestamp is sent as the device serial, the app URL is sent empty, and the model
        // name comes from Build.MODEL.
        mPresenter.addDeviceUrl(timeInMilli, "", Build.MODEL);
    }


    @Override
    public void onShowReconnectMessage() {
        // Indefinite length keeps the message on screen until it is dismissed or retried.
        Snackbar.make(lytRoot, R.string.all_txt_no_internet_connection, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(getResources().getColor(R.color.colorAccent))
                .setAction(getString(R.string.splash_txt_retry), v -> {
                    // Retry restarts from the token and settings, so every later step runs again,
                    // even when a later step was the one that failed.
                    mPresenter.sendToken();
                    mPresenter.loadSettings();
                })
                .show();
    }
}
