/*
 * Runs the shop screen. It shows category tabs on top, a sectioned product list below, a search
 * box and an add-to-basket popup, while ShopPresenter loads data and calls back through the
 * ShopView methods. onViewCreated creates the presenter and asks for categories.
 * onCategoriesLoaded builds the tabs and selects one, and selecting a tab asks for that category's
 * subcategories. onSubcategoriesLoaded turns each subcategory into a ProductSection keyed "0", "1"
 * and so on. EventBus events from the sections, received only between onStart and onStop, open the
 * popup or a subcategory screen, or record which item was touched so that only that item is
 * redrawn later.
 */
package com.selbevex.xec.ui.shop.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.event.OnAddItemClickEvent;
import com.selbevex.xec.event.OnBasketItemsCountUpdatedEvent;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.event.OnSubcategoryClickEvent;
import com.selbevex.xec.ui.base.view.BaseFragment;
import com.selbevex.xec.ui.search.view.SearchActivity;
import com.selbevex.xec.ui.shop.presenter.ShopPresenter;
import com.selbevex.xec.ui.subcategory.view.SubcategoryActivity;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.StringUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ShopFragment extends BaseFragment implements ShopView {

    private View rootView;
    private List<Subcategory> mSubcategories;
    /**
     * When true the list uses a single-column LinearLayoutManager, and when false it uses the
     * two-column grid glm; switchGridList flips it and new sections receive it through their
     * constructor.
     */
    public boolean isViewWithCatalog = false;
    @BindView(R.id.lyt_content) RelativeLayout lytContent;
    @BindView(R.id.ed_search) EditText edSearch;
    @BindView(R.id.btn_categories) ImageButton btnCategories;
    @BindView(R.id.tabs) TabLayout mTabLayout;
    @BindView(R.id.lyt_swipe) SwipeRefreshLayout lytSwipe;
    @BindView(R.id.recycler_library) RecyclerView mRecyclerView;
    @BindView(R.id.txt_no_internet) TextView txtNoInternet;
    private SectionedRecyclerViewAdapter mSubcategoriesAdapter;
    ShopPresenter presenter;
    private List<Category> mCategories;
    private BlurPopupWindow dialog;
    private boolean isArabic;
    /**
     * Together with mSectionPosition this marks the item to redraw; -1 in either means nothing is
     * pending. The event handlers set them, and onResume or the popup's dismiss listener uses them
     * and resets them.
     */
    private int mItemPosition = -1;
    private int mSectionPosition = -1;
    /**
     * Working basket count for the item in the open popup, starting from the event's count or 0.0
     * when that count is null.
     */
    private Double mBasketCount;
    private GridLayoutManager glm;
    /**
     * Static, so a value set before categories arrive picks the tab selected on the next load;
     * onCategoriesLoaded resets it to 0 afterwards, so it applies once.
     */
    public static int preSelectedCategoryPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        // Fills the @BindView fields through ShopFragment_ViewBinding; every use of those views in
        // onViewCreated depends on this having run first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isArabic = LanguageUtils.isArabic();

        // The presenter must exist before loadCategories, because its callbacks and the tab
        // listener both call back into it.
        presenter = new ShopPresenter(this);
        presenter.loadCategories();

        edSearch.setHint(R.string.shop_txt_search_hint);

        // Each text change that leaves at least 3 characters opens SearchActivity with the whole
        // current text; typing "milk" emits "mil" and then "milk", so the activity is started
        // twice.
        RxTextView.textChanges(edSearch)
                .filter(inputText -> inputText.length() >= 3)
                .map(CharSequence::toString)
                .subscribe(query -> {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("search_query", query);
                    startActivity(intent);
                });

        // Created before initRecyclerView, whose span lookup and setAdapter both read this field.
        mSubcategoriesAdapter = new SectionedRecyclerViewAdapter();

        // The categories are read at click time, so the dialog gets whatever onCategoriesLoaded
        // has stored by then.
        btnCategories.setOnClickListener(v -> showCategoriesDialog(mCategories, LanguageUtils.isArabic()));

        initRecyclerView();
        initSwipeLayout();
    }

    /**
     * Does nothing before the adapter exists. Otherwise it pushes the new mode into every current
     * section (all of them are ProductSections added by onSubcategoriesLoaded), swaps the layout
     * manager and reattaches the adapter so every row binds again in the new mode.
     */
    public void switchGridList() {
        if(mSubcategoriesAdapter != null) {
            isViewWithCatalog = !isViewWithCatalog;

            for (Section c : mSubcategoriesAdapter.getCopyOfSectionsMap().values()) {
                ProductSection section = (ProductSection) c;
                section.setViewWithCatalog(isViewWithCatalog);
            }

            mRecyclerView.setLayoutManager(isViewWithCatalog ? new LinearLayoutManager(getContext()) : glm);
            mRecyclerView.setAdapter(mSubcategoriesAdapter);
        }
    }

    /**
     * The dialog marks the current tab, and clicking row n selects tab n, which reaches
     * onTabSelected and loads that category. Row and tab positions line up because both come from
     * the same list in the same order.
     */
    private void showCategoriesDialog(List<Category> categories, boolean isArabic) {
        CategoryAdapter adapter = new CategoryAdapter(categories, isArabic);
        adapter.setSelected(mTabLayout.getSelectedTabPosition());
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null)
                .show();

        adapter.setOnCategoryClickListener((position, category) -> {
            mTabLayout.getTabAt(position).select();
            dialog.dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the box emits an empty text, which the length filter drops, so no search is
        // launched again.
        clearSearch();

        // After an item was touched, only that item is redrawn; otherwise the presenter refreshes
        // the whole stored subcategory list. The positions are reset so that the next resume does
        // a full refresh.
        if (mSectionPosition != -1 && mItemPosition != -1) {
            try {
                mSubcategoriesAdapter.notifyItemChangedInSection("" + mSectionPosition, mItemPosition);
            } catch (Exception e) {
            }

            mItemPosition = -1;
            mSectionPosition = -1;

        } else if (mSubcategories != null) {
            presenter.refreshSubcategories(mSubcategories);
        }
    }

    private void initTabLayout(List<Category> categories) {
        mCategories = categories;
        // Tabs are added in list order, so a tab's position is its index in mCategories.
        for (Category category : mCategories) {
            mTabLayout.addTab(mTabLayout.newTab().setText(isArabic ? category.getNameArabic() : category.getName()));
        }
        setTabTextTypeface();

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not trigger a load.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                presenter.loadSubcategories(mCategories.get(position).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Because tab 0 is already selected when the listener is attached, selecting it
                // from onCategoriesLoaded arrives as a reselect; this branch turns that into the
                // first load.
                if (position == 0) {
                    presenter.loadSubcategories(mCategories.get(position).getId());
                }
            }
        });
    }

    /**
     * Walks the TabLayout's child views, taking child 0 as the strip of tab views and child 1 of
     * each tab as its title, and applies the Calligraphy default font when one is configured.
     */
    private void setTabTextTypeface() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
            LinearLayout vgTab = (LinearLayout) vg.getChildAt(i);
            TextView tabViewChild = (TextView) vgTab.getChildAt(1);

            String fontPath = CalligraphyConfig.get().getFontPath();

            if (fontPath != null) {
                Typeface typeface = TypefaceUtils.load(getResources().getAssets(), fontPath);
                tabViewChild.setTypeface(typeface, Typeface.NORMAL);
            }
        }
    }

    private void initSwipeLayout() {
        lytSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Reloads the selected category and stops the spinner at once; onSubcategoriesLoaded also
        // stops it if it is still running.
        lytSwipe.setOnRefreshListener(() -> {
            // Without categories no tab is selected, and there is nothing to reload.
            if (mTabLayout.getSelectedTabPosition() != -1) {
                presenter.loadSubcategories(mCategories.get(mTabLayout.getSelectedTabPosition()).getId());
            }
            lytSwipe.setRefreshing(false);
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // The grid has two spans. Section headers take both spans, so each title fills a row,
        // while each item takes one span, giving two items per row.
        glm = new GridLayoutManager(getContext(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mSubcategoriesAdapter.getSectionItemViewType(position)
                        == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER ? 2 : 1;
            }
        });

        mRecyclerView.setLayoutManager(isViewWithCatalog ? new LinearLayoutManager(getContext()) : glm);
        mRecyclerView.setAdapter(mSubcategoriesAdapter);
    }

    private void clearSearch() {
        edSearch.setText("");
        edSearch.clearFocus();
        lytContent.setFocusableInTouchMode(true);
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        initTabLayout(categories);
        // Without categories there is no tab to select.
        if (mTabLayout.getTabCount() > 0) {
            // Selects the requested tab; when it is tab 0 this comes in as a reselect and still
            // loads.
            mTabLayout.getTabAt(preSelectedCategoryPosition).select();
        }
        preSelectedCategoryPosition = 0;
    }

    @Override
    public void onSubcategoriesLoaded(List<Subcategory> subcategories) {
        if (lytSwipe.isRefreshing()) {
            lytSwipe.setRefreshing(false);
        }

        // On an empty result the previous sections and mSubcategories are kept, only hidden.
        if (subcategories.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoInternet.setVisibility(View.VISIBLE);
        } else {
            mSubcategories = subcategories;
            txtNoInternet.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The old sections are dropped before rebuilding. Each section's tag is "" + i, the
            // same form that onResume and the dismiss listener use with mSectionPosition.
            mSubcategoriesAdapter.removeAllSections();
            for (int i = 0; i < subcategories.size(); i++) {
                // The last argument tells each section whether there is more than one subcategory.
                ProductSection section = new ProductSection(getActivity(),
                        subcategories.get(i), LanguageUtils.isArabic(), i, isViewWithCatalog,
                        subcategories.size() > 1);
                mSubcategoriesAdapter.addSection("" + i, section);
            }
            // Setting the adapter again makes every row bind afresh against the new sections.
            mRecyclerView.setAdapter(mSubcategoriesAdapter);
        }
    }

    @Subscribe
    public void onAddItemClick(OnAddItemClickEvent event) {
        Item item = event.getItem();
        // A null count becomes 0.0 here, but the popup itself receives the event's raw count for
        // its first display.
        mBasketCount = event.getBasketCount() != null ? event.getBasketCount().doubleValue() : 0.0;
        mItemPosition = event.getPosition();
        mSectionPosition = event.getSection();

        String name = isArabic ? item.getNameArabic() : item.getName();
        String size = isArabic ? item.getSizeArabic() : item.getSize();

        dialog = DialogUtils.getAddToBasketDialog(getContext(), name, size,
                item.getPrice(), item.getOldPrice(), item.getImageUrl(), event.getBasketCount(),
                v -> {
                    TextView maxLimitText = dialog.findViewById(R.id.max_limit);
                    // Each press adds minQuantity, capped at maxQuantity; with min 2, max 5 and
                    // count 4 the count becomes min(6, 5) = 5, and the next press shows max_limit
                    // because 5 is not below 5. Each change is stored on the item, sent to the
                    // presenter, shown in the popup and announced with
                    // OnBasketItemsCountUpdatedEvent.
                    if (mBasketCount < item.getMaxQuantity()) {
                        mBasketCount = Math.min(mBasketCount + item.getMinQuantity(), item.getMaxQuantity());
                        item.setBasketCount(mBasketCount);
                        presenter.updateBasketItems(item.getId(), mBasketCount);
                        TextView txtItemCount = dialog.findViewById(R.id.txt_item_count);
                        txtItemCount.setText(StringUtils.formatCount(mBasketCount));
                        EventBus.getDefault().post(new OnBasketItemsCountUpdatedEvent());
                        maxLimitText.setVisibility(View.GONE);
                    } else {
                        maxLimitText.setVisibility(View.VISIBLE);
                    }
                },
                v -> {
                    TextView maxLimitText = dialog.findViewById(R.id.max_limit);
                    // A step is removed only while the count is above 0, and never below 0.
                    if (mBasketCount > 0) {
                        // Each press removes minQuantity, floored at 0; with min 2 the count goes
                        // 5, 3, 1, then max(0, -1) = 0.
                        mBasketCount = Math.max(0, mBasketCount - item.getMinQuantity());
                        item.setBasketCount(mBasketCount);
                        presenter.updateBasketItems(item.getId(), mBasketCount);
                        TextView txtItemCount = dialog.findViewById(R.id.txt_item_count);
                        txtItemCount.setText(StringUtils.formatCount(mBasketCount));
                        EventBus.getDefault().post(new OnBasketItemsCountUpdatedEvent());
                        maxLimitText.setVisibility(View.GONE);
                    }
                }
        );

        Button btnWishlist = dialog.findViewById(R.id.btn_add_to_wishlist);
        btnWishlist.setOnClickListener(view -> presenter.addToWishlist(item.getId()));
        dialog.setOnDismissListener(new BlurPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(BlurPopupWindow popupWindow) {
                // Redraws the touched item so its card shows the new count, then clears the
                // positions so a later onResume refreshes the whole list instead.
                mSubcategoriesAdapter.notifyItemChangedInSection("" + mSectionPosition, mItemPosition);
                mItemPosition = -1;
                mSectionPosition = -1;
            }
        });
    }

    @Subscribe
    public void onSubcategoryClick(OnSubcategoryClickEvent event) {
        Intent intent = new Intent(getActivity(), SubcategoryActivity.class);
        Category category = event.getCategory();
        Item item = event.getItem();
        // The id comes from the event's category, but the title comes from the item's category
        // name in the current language.
        intent.putExtra("subcategory_id", category.getId());
        intent.putExtra("subcategory_name", isArabic ? item.getCategoryNameArabic() : item.getCategoryName());
        startActivity(intent);
    }

    @Subscribe
    public void onItemDetailsOpen(OnItemDetailsOpenEvent event) {
        // Only records the item; onResume redraws it when the fragment comes back to the front.
        mItemPosition = event.getPosition();
        mSectionPosition = event.getSection();
    }
}
