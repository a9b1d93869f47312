/*
 * Welcome screen with an auto-scrolling offers pager, a category list and the basket badge.
 * onCreate builds both adapters, sets their language flag and starts the three presenter loads.
 * Results come back through the WelcomeView callbacks, which switch between each list and its
 * "none" text. Pull-to-refresh reloads offers and categories. EventBus delivers item-detail and
 * offer-link events while the activity is started. A category tap stores its position in a static
 * ShopFragment field and opens MainActivity.
 */
package com.selbevex.xec.ui.welcome.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.event.OnOfferLinkClickEvent;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.main.view.MainActivity;
import com.selbevex.xec.ui.shop.view.ShopFragment;
import com.selbevex.xec.ui.welcome.presenter.WelcomePresenter;
import com.selbevex.xec.util.ItemClickSupport;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.Utils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WelcomeActivity extends ToolbarActivity implements WelcomeView {

    @BindView(R.id.lyt_swipe)
    SwipeRefreshLayout lytSwipe;
    @BindView(R.id.categories_recycler_view)
    RecyclerView mCategoriesRecyclerView;
    @BindView(R.id.txt_no_categories)
    TextView txtNoCategories;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.txt_no_offers)
    TextView txtNoOffers;

    WelcomePresenter mPresenter;
    private WelcomeOfferAdapter mOfferAdapter;
    private WelcomeCategoryAdapter mWelcomeCategoryAdapter;

    /**
     * Drives the pager's auto-scroll. It is replaced on each successful offer load and cancelled
     * in onDestroy.
     */
    private Timer timer;
    /**
     * The page the timer moved to last. Only the timer's UI-thread runnable reads or changes it.
     */
    private int currentPage = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both adapters exist before the loads below start, so a result that arrives at once still
        // has an adapter to fill.
        mOfferAdapter = new WelcomeOfferAdapter(this);
        mOfferAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mWelcomeCategoryAdapter = new WelcomeCategoryAdapter();
        mWelcomeCategoryAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mPresenter = new WelcomePresenter(this);

        mPresenter.loadOffers();
        mPresenter.loadCategories();
        mPresenter.getBasketItemsCount();

        initRecyclerView();
        initSwipeLayout();
        initToolbar(R.string.shop_txt_title);
        removeBackNavigation();
        hideBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further page changes from being posted after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initSwipeLayout() {
        lytSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The spinner is cleared at once, without waiting for results. The load callbacks also
        // clear it if it is still showing.
        lytSwipe.setOnRefreshListener(() -> {
            mPresenter.loadOffers();
            mPresenter.loadCategories();
            lytSwipe.setRefreshing(false);
        });
    }

    private void initRecyclerView() {
        viewpager.setAdapter(mOfferAdapter);
        pageIndicatorView.setViewPager(viewpager);

        mCategoriesRecyclerView.setHasFixedSize(true);
        mCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCategoriesRecyclerView.setAdapter(mWelcomeCategoryAdapter);
        ItemClickSupport.addTo(mCategoriesRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The chosen position is handed over through a static field of ShopFragment, not
                // through the Intent.
                ShopFragment.preSelectedCategoryPosition = position;
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onOffersLoaded(List<Offer> offers) {
        if (lytSwipe.isRefreshing()) {
            lytSwipe.setRefreshing(false);
        }
        // An empty list hides the pager, shows the no-offers text and never starts the auto-scroll
        // timer.
        if (offers.isEmpty()) {
            viewpager.setVisibility(View.GONE);
            txtNoOffers.setVisibility(View.VISIBLE);
        } else {
            txtNoOffers.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            mOfferAdapter.setOffers(offers);
            pageIndicatorView.setCount(offers.size());
            // Called on every successful load; startTimer() cancels any earlier timer first.
            startTimer();
        }
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        // Either load finishing stops the refresh spinner, even if the other load is still
        // running.
        if (lytSwipe.isRefreshing()) {
            lytSwipe.setRefreshing(false);
        }
        if (categories.isEmpty()) {
            mCategoriesRecyclerView.setVisibility(View.GONE);
            txtNoCategories.setVisibility(View.VISIBLE);
        } else {
            txtNoCategories.setVisibility(View.GONE);
            mCategoriesRecyclerView.setVisibility(View.VISIBLE);
            mWelcomeCategoryAdapter.setCategories(categories);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // activity is visible.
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
        // The item is handed to ItemDetailsActivity through its static field, set before the
        // activity starts.
        ItemDetailsActivity.mItem = event.getItem();
        startActivity(intent);
    }

    @Subscribe
    public void onOfferLinkClick(OnOfferLinkClickEvent event) {
        Utils.openWebPage(event.getLink());
    }

    @Override
    public void onBasketItemsCountLoaded(Integer count) {
        // A count of 0 disables the basket menu item, but the badge is still updated with the
        // count.
        getBasketMenuItem().setEnabled(count != 0);
        setBasketCount(count);
    }

    // auto-scrolls the offers pager, wrapping around after the last page
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after 500 ms, then one every 5000 ms. TimerTask runs on the Timer's
        // own thread, so the page change is posted to the UI thread. Manual swipes do not update
        // currentPage, so the next tick moves on from the last auto-scrolled page.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps after the last page: with 3 offers, the pages go 0, 1, 2, 0, ...
                        // A page past the end, after a refresh brought fewer offers, wraps too.
                        if (currentPage >= mOfferAdapter.getCount() - 1) {
                            currentPage = 0;
                        } else {
                            currentPage += 1;
                        }
                        viewpager.setCurrentItem(currentPage, true);
                    }
                });
            }
        }, 500, 5000);
    }
}
