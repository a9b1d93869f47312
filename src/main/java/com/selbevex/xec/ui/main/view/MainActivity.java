/*
 * Hosts the main screen: a bottom navigation bar switches between five tab fragments kept inside
 * one content container, and a toolbar shows the matching title and a grid/list switch for the
 * shop tab only. Fragments are created on first selection and later only hidden or shown, so each
 * tab keeps its state. A MainPresenter supplies the basket item count, refreshed on resume and
 * whenever an EventBus event reports a basket change. While started, the activity also reacts to
 * bus events that open item details or change the language, and it asks for confirmation before
 * back navigation closes it.
 */
package com.selbevex.xec.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.selbevex.xec.R;
import com.selbevex.xec.event.OnBasketItemsCountUpdatedEvent;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.event.OnLanguageChangedEvent;
import com.selbevex.xec.ui.base.view.BaseFragment;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.categories.view.CategoriesFragment;
import com.selbevex.xec.ui.history.view.HistoryFragment;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.main.presenter.MainPresenter;
import com.selbevex.xec.ui.more.view.MoreFragment;
import com.selbevex.xec.ui.offer.view.OffersFragment;
import com.selbevex.xec.ui.shop.view.ShopFragment;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.MyContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class MainActivity extends ToolbarActivity implements MainView {

    /**
     * Kept so that updateCurrentView can reach the fragments already added to this activity.
     */
    private FragmentManager mFragmentManager;
    private OffersFragment offersFragment;
    private CategoriesFragment categoriesFragment;
    private HistoryFragment historyFragment;
    private MoreFragment moreFragment;
    /**
     * Left null until the shop tab is first selected; the switch button handler reads it.
     */
    ShopFragment shopFragment;

    MainPresenter presenter;

    @BindView(R.id.navigation)
    BottomNavigationViewEx mBottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // open the link passed in the intent extras, if any
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("link")) {
                String url = extras.getString("link");
                if (url != null && !url.equalsIgnoreCase(""))
                    openUrl(url);
            }
        }


        initToolbar(R.string.shop_txt_title);
        removeBackNavigation();
        hideBack();

        // Created before initBottomNavigation and onResume, both of which may use it.
        presenter = new MainPresenter(this);

        mFragmentManager = getSupportFragmentManager();


        // This call selects the shop tab, so shopFragment exists before the switch button handler
        // below can run.
        initBottomNavigation();


        // The icon is set from the shop fragment's current mode before switchGridList toggles it,
        // so the icon shows the mode the next tap will switch to.
        btnSwitch.setOnClickListener((view) -> {
            if (shopFragment.isViewWithCatalog)
                btnSwitch.setImageResource(R.drawable.icontbgriddisplay);
            else
                btnSwitch.setImageResource(R.drawable.icontbdisplaylist);
            shopFragment.switchGridList();
        });
    }

    private void openUrl(String url) {
        // open the url in custom tab
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .setShowTitle(true)
                .build();
        // The keep-alive extra and the WebViewFallback come from the custom tabs helper library;
        // the fallback opens the page in a web view when no custom tabs provider can handle it.
        CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent);
        CustomTabsHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new WebViewFallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the basket badge is refreshed after returning from other
        // screens.
        presenter.getBasketItemsCount();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void initBottomNavigation() {
        // Shows the shop fragment first; index 0 of the bar is marked selected to match it.
        setCurrentView(R.id.nav_shop);
        mBottomNavigation.setCurrentItem(0);
        mBottomNavigation.enableAnimation(false);
        mBottomNavigation.enableShiftingMode(false);
        mBottomNavigation.enableItemShiftingMode(false);
        mBottomNavigation.setTextVisibility(true);

        // Returning true lets the bar mark the tapped item as selected.
        mBottomNavigation.setOnNavigationItemSelectedListener((item) -> {
            setCurrentView(item.getItemId());
            return true;
        });
    }

    /**
     * Adds the chosen fragment to the transaction on its first use, then hides every fragment that
     * exists and shows the chosen one in the same transaction. For example, a first tap on more
     * after startup adds the more fragment, hides both it and the shop fragment, and then shows
     * more, leaving shop hidden but kept.
     */
    private void setCurrentView(int itemId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        BaseFragment currentFragment = null;

        switch (itemId) {
            case R.id.nav_more:
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();
                    transaction.add(R.id.content, moreFragment);
                }
                currentFragment = moreFragment;
                setTitle(R.string.more_txt_title);
                showSwitch(false);
                break;
            case R.id.nav_wishlist:
                if (categoriesFragment == null) {
                    categoriesFragment = new CategoriesFragment();
                    transaction.add(R.id.content, categoriesFragment);
                }
                currentFragment = categoriesFragment;
                setTitle(R.string.categories_txt_title);
                showSwitch(false);
                break;
            case R.id.nav_history:
                if (historyFragment == null) {
                    historyFragment = new HistoryFragment();
                    transaction.add(R.id.content, historyFragment);
                }
                currentFragment = historyFragment;
                setTitle(R.string.history_txt_title);
                showSwitch(false);
                break;
            case R.id.nav_offers:
                if (offersFragment == null) {
                    offersFragment = new OffersFragment();
                    transaction.add(R.id.content, offersFragment);
                }
                currentFragment = offersFragment;
                setTitle(R.string.offer_txt_title);
                showSwitch(false);
                break;
            case R.id.nav_shop:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.content, shopFragment);
                }
                currentFragment = shopFragment;
                setTitle(R.string.shop_txt_title);
                showSwitch(true);
                break;
        }

        if (moreFragment != null)
            transaction.hide(moreFragment);
        if (categoriesFragment != null)
            transaction.hide(categoriesFragment);
        if (historyFragment != null)
            transaction.hide(historyFragment);
        if (offersFragment != null)
            transaction.hide(offersFragment);
        if (shopFragment != null)
            transaction.hide(shopFragment);

        transaction.show(currentFragment);
        transaction.commit();
    }

    private void updateCurrentView(int index) {
        // Reattaches the fragment at the given position in the manager's list, which rebuilds its
        // view.
        Fragment fragment = mFragmentManager.getFragments().get(index);
        mFragmentManager.beginTransaction().detach(fragment).attach(fragment).commit();
    }

    /**
     * Looks up each bottom bar item and sets its title again from string resources, so new labels
     * are used after a language change.
     */
    private void updateBottomNavigationTitles() {
        Menu menu = mBottomNavigation.getMenu();
        MenuItem moreItem = menu.findItem(R.id.nav_more);
        MenuItem categoryItem = menu.findItem(R.id.nav_wishlist);
        MenuItem offersItem = menu.findItem(R.id.nav_offers);
        MenuItem historyItem = menu.findItem(R.id.nav_history);
        MenuItem shopItem = menu.findItem(R.id.nav_shop);

        moreItem.setTitle(getString(R.string.main_bottom_more));
        categoryItem.setTitle(getString(R.string.main_bottom_categories));
        offersItem.setTitle(getString(R.string.main_bottom_offers));
        historyItem.setTitle(getString(R.string.main_bottom_history));
        shopItem.setTitle(getString(R.string.main_bottom_shop));
    }

    @Override
    public void onBasketItemsCountLoaded(Integer count) {
        // A count of 0 disables the basket menu item; any other count enables it.
        getBasketMenuItem().setEnabled(count != 0);
        setBasketCount(count);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so the subscriber methods below
        // only get events while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onItemDetailsOpen(OnItemDetailsOpenEvent event) {
        Intent intent = new Intent(this, ItemDetailsActivity.class);
        // The selected item is handed to the details screen through a static field on that
        // activity, set before it starts.
        ItemDetailsActivity.mItem = event.getItem();
        startActivity(intent);
    }

    @Subscribe
    public void onBasketItemsCountUpdated(OnBasketItemsCountUpdatedEvent event) {
        presenter.getBasketItemsCount();
    }

    @Subscribe
    public void onLanguageChanged(OnLanguageChangedEvent event) {
        // After a language change the bar titles are reloaded and the more tab is shown with its
        // title.
        updateBottomNavigationTitles();
        setCurrentView(R.id.nav_more);
        setTitle(R.string.more_txt_title);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API levels above N_MR1 the base context is wrapped with the language from
        // LanguageUtils; older versions use the given context unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            super.attachBaseContext(MyContextWrapper.wrap(newBase, LanguageUtils.getLanguage("en_US")));
        else
            super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {
        // Back navigation only goes ahead through the default handling when the user confirms with
        // the positive button; choosing no leaves the activity open.
        DialogUtils.getBaseDialog(this)
                .title(R.string.all_txt_confirm)
                .content(R.string.sure_to_exit_message)
                .positiveText(R.string.dialog_action_yes)
                .onPositive((dialog, which) -> super.onBackPressed())
                .negativeText(R.string.dialog_action_no)
                .positiveColorRes(R.color.colorPrimaryDark)
                .negativeColorRes(R.color.darkgray)
                .show();
    }
}
