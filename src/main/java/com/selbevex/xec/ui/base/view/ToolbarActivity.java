/*
 * An abstract base screen that inflates a layout chosen by the subclass and wires the custom
 * toolbar inside it. The toolbar holds a title view, a back button, a basket entry with a count
 * badge, a call button, and switch and filter buttons. Every view field is looked up in onCreate,
 * so the other methods work only after it has run. Subclasses then call an initToolbar overload to
 * set the title and install the toolbar as the support action bar, with an optional up arrow. The
 * basket badge is updated through setBasketCount, directly or via onBasketItemsCountLoaded.
 */
package com.selbevex.xec.ui.base.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.basket.view.BasketActivity;
import com.selbevex.xec.util.DialogUtils;

import java.util.Locale;

public abstract class ToolbarActivity extends BaseActivity {

    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private LinearLayout mBasketMenuItem;
    private TextView mBasketCount;
    private ImageButton mBtnBack;
    private View mSeparator;
    /**
     * These buttons are public so outside code can attach listeners or change visibility; only
     * btnCall gets a listener here.
     */
    public ImageButton btnSwitch, btnCall,btnFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a Toolbar with id toolbar that holds every child id looked up
        // below. If one is absent, findViewById returns null and the later setOnClickListener or
        // setVisibility call throws a NullPointerException.
        setContentView(getLayoutResource());

        mToolbar = findViewById(R.id.toolbar);

        mToolbarTitle = mToolbar.findViewById(R.id.toolbar_title);

        mSeparator = mToolbar.findViewById(R.id.separator);

        btnSwitch = mToolbar.findViewById(R.id.btn_switch);

        btnCall = mToolbar.findViewById(R.id.btn_call);

        btnFilter = mToolbar.findViewById(R.id.btn_filter);

        // A tap first asks for confirmation in a dialog that shows the configured phone number;
        // only the positive action tries to dial.
        btnCall.setOnClickListener(v -> {

            DialogUtils.getBaseDialog(this)
                    .title(R.string.app_name)
                    .content(Client.settings.getPhoneNumber())
                    .positiveText(R.string.dialog_action_yes)
                    .onPositive((dialog, which) -> {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + Client.settings.getPhoneNumber()));
                // From API 23 the CALL_PHONE runtime permission is checked. If it is missing, the
                // permission is only requested and no call starts from this tap. A call starts on
                // a later confirmation once the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2000);
                    } else {
                        startActivity(callIntent);
                    }
                } else {
                    startActivity(callIntent);
                }

        }).negativeText(R.string.dialog_action_no).positiveColorRes(R.color.colorPrimaryDark).negativeColorRes(R.color.darkgray).show();


        });


        mBasketMenuItem = mToolbar.findViewById(R.id.lyt_basket);
        mBasketMenuItem.setOnClickListener(view -> {
            startActivity(new Intent(ToolbarActivity.this, BasketActivity.class));
        });

        mBasketCount = mToolbar.findViewById(R.id.txt_basket_count);


        mBtnBack = mToolbar.findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(view -> finish());

        // Starting state: switch and filter are hidden and the navigation icon is cleared.
        // initToolbar with hideBackNavigation false turns the up arrow back on afterwards.
        showSwitch(false);
        showFilter(false);
        removeBackNavigation();
    }

    protected Toolbar initToolbar(@StringRes int title) {
        return initToolbar(getString(title), false);
    }

    protected Toolbar initToolbar(String title) {
        return initToolbar(title, false);
    }

    protected Toolbar initToolbar(@StringRes int title, boolean hideBackNavigation) {
        return initToolbar(getString(title), 0, hideBackNavigation);
    }

    protected Toolbar initToolbar(String title, boolean hideBackNavigation) {
        return initToolbar(title, 0, hideBackNavigation);
    }

    protected Toolbar initToolbar(@StringRes int title, @DrawableRes int icon) {
        return initToolbar(getString(title), icon, false);
    }

    protected Toolbar initToolbar(String title, @DrawableRes int icon) {
        return initToolbar(title, icon, false);
    }

    /**
     * Every other initToolbar overload ends here, passing icon 0 or false where it is omitted. The
     * built-in title is disabled so that only the custom toolbar_title text shows.
     */
    protected Toolbar initToolbar(String title, @DrawableRes int icon, boolean hideBackNavigation) {
        setTitle(title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The up arrow's click is handled by the toolbar listener, which finishes the activity
        // directly.
        if (!hideBackNavigation) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationOnClickListener(v -> finish());
        }

        return mToolbar;
    }

    @Override
    public void setTitle(@StringRes int title) {
        setTitle(getString(title));
    }

    /**
     * Writes to the custom title view. A String argument selects this overload rather than
     * Activity.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void hideBack() {
        mBtnBack.setVisibility(View.GONE);
    }

    public void showBack() {
        mBtnBack.setVisibility(View.VISIBLE);
    }

    public void showSwitch(boolean show) {
        btnSwitch.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    public void showFilter(boolean show) {
        btnFilter.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBasketCount(int count) {
        setBasketCount(count, true);
    }

    /**
     * Examples: 5 shows "5", and 150 shows "99+". A count of 0 or below shows "0" and is hidden
     * when hideBasketIdle is true, which the one-argument overload passes.
     */
    public void setBasketCount(int count, boolean hideBasketIdle) {
        if (count > 0 && count <= 99) {
            mBasketCount.setText(String.format(Locale.ENGLISH, "%s", String.valueOf(count)));
            mBasketCount.setVisibility(View.VISIBLE);
        } else if (count > 99) {
            mBasketCount.setText(String.format(Locale.ENGLISH, "%s", "99+"));
            mBasketCount.setVisibility(View.VISIBLE);
        } else {
            mBasketCount.setText(String.format(Locale.ENGLISH, "%s", "0"));
            if (hideBasketIdle) {
                mBasketCount.setVisibility(View.GONE);
            } else {
                mBasketCount.setVisibility(View.VISIBLE);
            }
        }
    }

    public LinearLayout getBasketMenuItem() {
        return mBasketMenuItem;
    }

    public void showBasketMenuItem(boolean show) {
        mBasketMenuItem.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the basket entry and back button are hidden; the title and the call, switch and filter
     * buttons keep their state.
     */
    public void hideToolbarCustomItems() {
        showBasketMenuItem(false);
        hideBack();
    }

    public void removeBackNavigation() {
        // Do not display back navigation button
        mToolbar.setNavigationIcon(null);
    }

    public void showToolbarSeparator(boolean show) {
        mSeparator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * Disables the basket entry when the count is 0, so tapping cannot open the basket. itemsCount
     * must not be null, because comparing it with 0 unboxes it.
     */
    public void onBasketItemsCountLoaded(Integer itemsCount) {
        getBasketMenuItem().setEnabled(itemsCount != 0);
        setBasketCount(itemsCount);
    }

}
