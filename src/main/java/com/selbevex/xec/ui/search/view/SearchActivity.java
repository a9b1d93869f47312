/*
 * Search results screen that opens with the query from the launching intent, lists the matching
 * items and re-searches as the user edits the search field. Results from both the first search and
 * live edits arrive in onSearchResult, which switches between the list and a not-found message.
 * Item taps and add-to-basket taps arrive as EventBus events while the activity is started. The
 * add dialog steps the item's basket count by its minimum quantity and writes each change through
 * the presenter. mItemPosition records the last row touched, so that row is redrawn on resume and
 * when the dialog closes.
 */
package com.selbevex.xec.ui.search.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.event.OnAddItemClickEvent;
import com.selbevex.xec.event.OnBasketItemsCountUpdatedEvent;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.search.presenter.SearchPresenter;
import com.selbevex.xec.ui.subcategory.view.ItemAdapter;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.StringUtils;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends ToolbarActivity implements SearchProductView {

    private static final String TAG = "SearchActivity";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_not_found)
    TextView txtNotFound;

    SearchPresenter presenter;

    private SearchView mSearchView;
    private MenuItem mSearchMenuItem;
    /**
     * Holds the subscription of the latest live search so the next text change can dispose it.
     */
    private Disposable mSearch;
    private String mSearchQuery;
    private BlurPopupWindow dialog;
    private List<Item> mItems;
    private ItemAdapter mItemAdapter;

    /**
     * Working basket count for the item in the open add dialog, changed by its plus and minus
     * buttons.
     */
    private Double mBasketCount;
    private int mSectionPosition;
    /**
     * Row redrawn on resume and on dialog dismiss; it is 0 until an event sets it.
     */
    private int mItemPosition;
    private boolean isArabic;


    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the row last opened or edited so it shows the item's current state after
        // returning from another screen.
        mItemAdapter.notifyItemChanged(mItemPosition);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        isArabic = LanguageUtils.isArabic();
        presenter = new SearchPresenter(this);
        // The launching intent must carry extras, since getExtras() is dereferenced directly; a
        // missing "search_query" leaves the query null.
        mSearchQuery = getIntent().getExtras().getString("search_query");

        initToolbar(R.string.search_txt_title);
        removeBackNavigation();
        // The adapter must exist before the first search, because onSearchResult writes into
        // mItemAdapter.
        initRecyclerView();
        presenter.searchItems(mSearchQuery);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchMenuItem = menu.findItem(R.id.main_action_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));

        EditText searchEditText = mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.outerspace));
        searchEditText.setHintTextColor(getResources().getColor(R.color.colorAccent));

        // Must run after mSearchMenuItem and mSearchView are assigned. It expands the search field
        // and fills in the starting query without submitting it.
        openSearchView(mSearchQuery);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each text change starts its own one-query stream and drops the one before, so
                // only the latest query's results reach the screen through onSearchResult.
                if (mSearch != null) {
                    mSearch.dispose();
                }
                // Queries under three characters come back as an empty list, which shows the
                // not-found text.
                mSearch = Observable.just(query)
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .switchMap(presenter::instantSearchProducts)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(SearchActivity.this::onSearchResult, e -> Utils.showError(SearchActivity.this, e));

                return true;
            }
        });

        // closing the search view leaves the screen
        MenuItemCompat.setOnActionExpandListener(mSearchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true allows the search field to expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }
        });

        return true;
    }

    private void initRecyclerView() {
        // The list keeps a fixed size regardless of its content, so adapter changes do not trigger
        // a resize of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mItemAdapter = new ItemAdapter();
        // Tells the adapter which language to display, matching the isArabic choice used for the
        // dialog.
        mItemAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mRecyclerView.setAdapter(mItemAdapter);
    }

    private void openSearchView(String query) {
        MenuItemCompat.expandActionView(mSearchMenuItem);
        mSearchView.setQuery(query, false);
    }

    private void clearSearchView() {
        mSearchView.setQuery("", true);
        mSearchView.setFocusable(true);
        mSearchView.requestFocusFromTouch();
        mSearchView.setIconified(false);
    }

    @Override
    public void onSearchResult(List<Item> items) {
        // An empty result hides the list but keeps the previous mItems and adapter contents; a
        // non-empty result replaces both.
        if(items.isEmpty()){
            txtNotFound.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
        }else {
            mItems = items;
            txtNotFound.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mItemAdapter.setItems(items);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onItemDetailsOpen(OnItemDetailsOpenEvent event) {
        // The position is saved before leaving so onResume redraws this row. The item is passed
        // through the static ItemDetailsActivity.mItem field, which is set before startActivity.
        mItemPosition = event.getPosition();
        Intent intent = new Intent(SearchActivity.this, ItemDetailsActivity.class);
        ItemDetailsActivity.mItem = event.getItem();
        startActivity(intent);
    }

    @Subscribe
    public void onAddItemClick(OnAddItemClickEvent event) {
        Item item = event.getItem();
        // A null count from the event starts the dialog at 0.
        mBasketCount = event.getBasketCount() != null ? event.getBasketCount() : 0;

        mItemPosition = event.getPosition();
        mSectionPosition = event.getSection();

        // Name and size are taken in Arabic or the default language according to isArabic; the
        // dialog's first count label uses the event's raw count.
        dialog = DialogUtils.getAddToBasketDialog(this, isArabic ? item.getNameArabic() : item.getName(),
                isArabic ? item.getSizeArabic() : item.getSize(), item.getPrice(), item.getOldPrice(), item.getImageUrl(),
                event.getBasketCount(), v -> {
                    // Adds the item's minimum quantity, so 1.0 with a minimum of 0.5 becomes 1.5,
                    // up to the maximum. The item, basket and dialog label are updated together.
                    if (mBasketCount != item.getMaxQuantity()) {
                        mBasketCount = Math.min(mBasketCount + item.getMinQuantity(), item.getMaxQuantity());
                        item.setBasketCount(mBasketCount);
                        presenter.updateBasketItems(item.getId(), mBasketCount);

                        ((TextView) dialog.findViewById(R.id.txt_item_count))
                                .setText(StringUtils.formatCount(mBasketCount));

                        EventBus.getDefault().post(new OnBasketItemsCountUpdatedEvent());
                    }

                }, v -> {
                    if (mBasketCount != 0) {
                        // Subtracts one minimum step, so 1.5 with a minimum of 0.5 becomes 1.0, down
                        // to zero.
                        mBasketCount = Math.max(0, mBasketCount - item.getMinQuantity());
                        item.setBasketCount(mBasketCount);
                        presenter.updateBasketItems(item.getId(), mBasketCount);

                        ((TextView) dialog.findViewById(R.id.txt_item_count))
                                .setText(StringUtils.formatCount(mBasketCount));

                        EventBus.getDefault().post(new OnBasketItemsCountUpdatedEvent());
                    }
                });

        // The wishlist button sends only the item id to the presenter.
        dialog.findViewById(R.id.btn_add_to_wishlist)
                .setOnClickListener(view -> presenter.addToWishlist(item.getId()));

        dialog.setOnDismissListener(new BlurPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(BlurPopupWindow window) {
                // Dismissing the dialog redraws the edited row so its count matches the new basket
                // value.
                mItemAdapter.notifyItemChanged(mItemPosition);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }
}
