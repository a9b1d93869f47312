/*
 * Shows the items of one subcategory, chosen by the id in the launching intent, as a list with
 * text search, a one-choice filter and a popup for changing an item's basket quantity. The
 * presenter does the loading and answers through the view callbacks. onItemsLoaded starts the
 * search and asks for basket counts. onCountedItemsLoaded then keeps the full list in mItems,
 * which search and filter clearing fall back to. Row taps arrive as event bus events, which are
 * received only between onStart and onStop. mItemPosition records the last row touched so that row
 * is redrawn after the popup closes or when the screen resumes.
 */
package com.selbevex.xec.ui.subcategory.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kyleduo.blurpopupwindow.library.BlurPopupWindow;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.event.OnAddItemClickEvent;
import com.selbevex.xec.event.OnBasketItemsCountUpdatedEvent;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsActivity;
import com.selbevex.xec.ui.subcategory.presenter.SubcategoryPresenter;
import com.selbevex.xec.util.ColorUtils;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubcategoryActivity extends ToolbarActivity implements SubcategoryView {

    private static final String TAG = "SubcategoryActivity";

    /**
     * These four views are filled in by SubcategoryActivity_ViewBinding, so they are only usable
     * after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.chip_filter)
    TextView chipFilter;
    @BindView(R.id.lyt_filter)
    RelativeLayout lytFilter;

    private ItemAdapter mItemAdapter;
    private SubcategoryPresenter mPresenter;

    /**
     * The full, counted item list; it stays null until the first onCountedItemsLoaded, and
     * onResume checks that to skip refreshing before any load.
     */
    private List<Item> mItems;
    private boolean isArabic;
    private int mItemPosition, mSectionPosition;
    private long mSubcategoryId;
    private String mSubcategoryName;
    private BlurPopupWindow dialog;
    /**
     * Running quantity for the item open in the add-to-basket popup, changed by its plus and minus
     * buttons.
     */
    private Double mBasketCount;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_subcategory;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refreshes the basket badge. If items were already loaded, it
        // also redraws the row last opened and reloads counts, so quantities changed on another
        // screen show up here.
        mPresenter.getBasketItemsCount();
        if (mItems != null) {
            mItemAdapter.notifyItemChanged(mItemPosition);
            mPresenter.loadCountedItems(mItems);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        isArabic = LanguageUtils.isArabic();

        mPresenter = new SubcategoryPresenter(this);

        // The launching intent must carry these extras; getExtras() returns null without them and
        // this line then throws.
        mSubcategoryId = getIntent().getExtras().getLong("subcategory_id");
        mSubcategoryName = getIntent().getExtras().getString("subcategory_name");
        initToolbar(mSubcategoryName);
        removeBackNavigation();
        showBasketMenuItem(true);
        showFilter(true);

        initRecyclerView();

        mPresenter.loadItems(mSubcategoryId);

        ColorUtils.setTextViewDrawableColor(chipFilter, R.color.darkplatinum);
        // Tapping the chip removes the filter: the full list comes back and the chip row is
        // hidden.
        chipFilter.setOnClickListener((v) -> {
            mItemAdapter.setItems(mItems);
            chipFilter.setText("");
            lytFilter.setVisibility(View.GONE);
        });

        edSearch.setHint(getString(R.string.subcategory_txt_search_hint, mSubcategoryName));

        // The filter button opens a list of filter labels; choosing one is handled in
        // showFilterDialog.
        btnFilter.setOnClickListener((v) -> showFilterDialog());
    }

    @Override
    public void onBasketItemsCountLoaded(Integer count) {
        // An empty basket disables the basket menu entry.
        getBasketMenuItem().setEnabled(count != 0);
        setBasketCount(count);
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mItemAdapter = new ItemAdapter();
        // The adapter gets the same language flag as the activity, so rows and the popup use
        // matching name and size fields.
        mItemAdapter.isArabicAdapter(LanguageUtils.isArabic());
        mRecyclerView.setAdapter(mItemAdapter);
    }

    private void showFilterDialog() {
        // This array and filter_items are read by the same index, so both must keep the same
        // order and length.
        String[] filterValues = getResources().getStringArray(R.array.filter_search_items);

        // The dialog shows the labels from filter_items, and a choice is sent as the value at the
        // same index.
        FilterItemAdapter adapter = new FilterItemAdapter(getResources().getStringArray(R.array.filter_items));

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .show();

        adapter.setItemCallback((position, label) -> {
            lytFilter.setVisibility(View.VISIBLE);
            chipFilter.setText(label);
            // Spaces are removed from the chosen value before the presenter filters this
            // subcategory by it; the chip keeps the readable label.
            mPresenter.filterItems(mSubcategoryId, filterValues[position].replace(" ", ""));
            dialog.dismiss();
        });
    }

    @Override
    public void onItemsLoaded(List<Item> items) {
        // Search is wired to the text field and searches the freshly loaded list, and counts are
        // loaded for that same list.
        mPresenter.search(RxTextView.textChanges(edSearch), items);
        mPresenter.loadCountedItems(items);
    }

    @Override
    public void onCountedItemsLoaded(List<Item> items) {
        mItems = items;
        // A filter or search still shown keeps its own list.
        if (lytFilter.getVisibility() != View.VISIBLE && edSearch.getText().toString().isEmpty()) {
            mItemAdapter.setItems(mItems);
        }
    }

    @Override
    public void onSearchResults(List<Item> items) {
        // Non-empty search text shows the matches; cleared text goes back to the full counted
        // list.
        if (!edSearch.getText().toString().equalsIgnoreCase("")) {
            mItemAdapter.setItems(items);
        } else {
            mItemAdapter.setItems(mItems);
        }
    }

    @Override
    public void onItemsFiltered(List<Item> items, String filterValue) {
        mItemAdapter.setItems(items);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onItemDetailsOpen(OnItemDetailsOpenEvent event) {
        // The position is saved so onResume can redraw this row once details close.
        mItemPosition = event.getPosition();
        Intent intent = new Intent(this, ItemDetailsActivity.class);
        // The item goes to the details screen through a static field set just before the start,
        // not through intent extras.
        ItemDetailsActivity.mItem = event.getItem();
        startActivity(intent);
    }

    @Subscribe
    public void onAddItemClick(OnAddItemClickEvent event) {
        Item item = event.getItem();
        // A missing basket count starts the popup at zero.
        mBasketCount = event.getBasketCount() != null ? event.getBasketCount().doubleValue() : 0;
        mItemPosition = event.getPosition();
        mSectionPosition = event.getSection();

        // show the add to basket dialog
        dialog = DialogUtils.getAddToBasketDialog(this,
                isArabic ? item.getNameArabic() : item.getName(),
                isArabic ? item.getSizeArabic() : item.getSize(),
                item.getPrice(),
                item.getOldPrice(),
                item.getImageUrl(),
                event.getBasketCount(),
                (v) -> {
                    // Each tap adds the minimum quantity until the count equals the maximum. For
                    // example, min 2 and max 6 go 0, 2, 4, 6, then stop; max 5 goes 0, 2, 4, 5.
                    if (mBasketCount != item.getMaxQuantity()) {
                        mBasketCount = Math.min(mBasketCount + item.getMinQuantity(), item.getMaxQuantity());
                        item.setBasketCount(mBasketCount);
                        mPresenter.updateBasketItems(item.getId(), mBasketCount);
                        ((TextView) dialog.findViewById(R.id.txt_item_count)).setText(StringUtils.formatCount(mBasketCount));
                        EventBus.getDefault().post(new OnBasketItemsCountUpdatedEvent());
                    }
                }, (v) -> {
                    if (mBasketCount != 0) {
                        // Each tap removes the minimum quantity and stops at zero. For example,
                        // with min 2, a count of 5 goes 3, 1, 0.
                        mBasketCount = Math.max(0, mBasketCount - item.getMinQuantity());
                        item.setBasketCount(mBasketCount);
                        mPresenter.updateBasketItems(item.getId(), mBasketCount);
                        ((TextView) dialog.findViewById(R.id.txt_item_count)).setText(StringUtils.formatCount(mBasketCount));
                        EventBus.getDefault().post(new OnBasketItemsCountUpdatedEvent());
                    }
                });

        Button btnAddToWishlist = dialog.findViewById(R.id.btn_add_to_wishlist);
        btnAddToWishlist.setOnClickListener((v) ->
                mPresenter.addToWishlist(item.getId()));

        dialog.setOnDismissListener(new BlurPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(BlurPopupWindow popupWindow) {
                // Closing the popup redraws the touched row so its shown count matches the new
                // basket count.
                mItemAdapter.notifyItemChanged(mItemPosition);
            }
        });
    }
}
