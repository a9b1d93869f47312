/*
 * Renders one subcategory as a section of a sectioned RecyclerView adapter: a header with the
 * category name and an optional show-more link, then one card per item. bindItem fills each card
 * with prices, a discount label, the name, size and image, and the basket controls. The plus,
 * minus and add-to-cart buttons go through updateItemCount, which steps the count, stores it on
 * the Item and redraws the controls through updateItemCountViews. The new count then goes to the
 * section's BasePresenter, and the basket total goes to the host activity, which must be a
 * ToolbarActivity. Card and header clicks are reported as EventBus events.
 */
package com.selbevex.xec.ui.shop.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.event.OnSubcategoryClickEvent;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.ImageUtils;
import com.selbevex.xec.util.StringUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import org.greenrobot.eventbus.EventBus;

public class ProductSection extends StatelessSection {

    /**
     * Supplies both the header title, through its category, and the item list; item positions in
     * this section index into that list.
     */
    Subcategory subcategory;

    private Context mContext;

    BasePresenter basePresenter;

    /**
     * Chooses between the list and grid item layouts in getItemViewHolder; changing it through
     * setViewWithCatalog affects only holders created afterwards.
     */
    private boolean isViewWithCatalog = false;

    private boolean showMore = false;

    /**
     * Selects the Arabic name and size fields instead of the default ones wherever text is bound.
     */
    private boolean isArabic;

    /**
     * Index of this section, sent together with the item position when a card is opened.
     */
    private int mSection;

    public ProductSection(Context context, Subcategory subcategory, boolean isArabic, int section, boolean isViewWithCatalog, boolean showMore) {
        // The item layout given here is only what the adapter library inflates first;
        // getItemViewHolder inflates its own layout in its place.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_grid_item)
                .headerResourceId(R.layout.item_list_item_header)
                .build());

        this.subcategory = subcategory;
        mContext = context;
        this.isArabic = isArabic;
        mSection = section;
        this.isViewWithCatalog = isViewWithCatalog;
        this.showMore = showMore;
        // Each section gets its own BasePresenter, which every basket button uses to store counts
        // and read the total.
        basePresenter = new BasePresenter();
    }

    void setViewWithCatalog(boolean viewWithCatalog) {
        isViewWithCatalog = viewWithCatalog;
    }

    @Override
    public int getContentItemsTotal() {
        return subcategory.getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Catalog view uses the list item layout and otherwise the grid layout, so both layouts
        // must contain every id that ItemViewHolder binds.
        int layoutId = isViewWithCatalog ? R.layout.item_list_item : R.layout.item_grid_item;
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, (ViewGroup) view.getParent());
        return new ItemViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        String title = subcategory.getCategory().getName();
        String titleArabic = subcategory.getCategory().getNameArabic();

        // With no name in either language the whole header text is hidden; otherwise the name for
        // the current language is shown.
        if (title == null && titleArabic == null) {
            headerHolder.txtHeaderTitle.setVisibility(View.GONE);
            headerHolder.txtShowMore.setVisibility(View.GONE);
        } else {
            headerHolder.txtHeaderTitle.setVisibility(View.VISIBLE);
            headerHolder.txtHeaderTitle.setText(isArabic ? titleArabic : title);
            // Tapping the header posts the category together with the first item, so this relies
            // on the subcategory having at least one item. INVISIBLE, unlike GONE, keeps the
            // link's space in the layout.
            if (showMore) {
                headerHolder.txtShowMore.setVisibility(View.VISIBLE);
                headerHolder.itemView.setOnClickListener(v -> {
                    Category category = subcategory.getCategory();
                    Item itemSelected = subcategory.getItems().get(0);
                    EventBus.getDefault().post(new OnSubcategoryClickEvent(category,itemSelected));
                });
            } else headerHolder.txtShowMore.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is relative to this section's items, not to the whole adapter.
        Item item = subcategory.getItems().get(position);
        bindItem(holder, item, position);
    }

    void bindItem(RecyclerView.ViewHolder holder, final Item item, final int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.txtItemDescription.setText(isArabic ? item.getSizeArabic() : item.getSize());
        // The discount is computed from the old and new prices: a price of 75 with an old price of
        // 100 gives 100 - 75 / 100 * 100 = 25, shown as "25" followed by the off string. The %2.0f
        // format rounds to a whole number and pads a single digit to a width of two.
        if (item.getOldPrice() != null && item.getOldPrice() > 0) {
            viewHolder.txtOldPrice.setText(StringUtils.formatPrice(item.getOldPrice()));
            StringUtils.addStrikethrough(viewHolder.txtOldPrice);
            viewHolder.txtOldPrice.setVisibility(View.VISIBLE);
            viewHolder.offerLabel.setVisibility(View.VISIBLE);
            Double percentage = 100.0 - item.getPrice() / item.getOldPrice() * 100.0;
            viewHolder.offerLabel.setText(String.format("%2.0f",percentage)+ mContext.getString(R.string.off));
        } else {
            // Without a positive old price, the old price text is cleared and the offer label is
            // hidden while keeping its space.
            viewHolder.txtOldPrice.setText("");
            viewHolder.offerLabel.setVisibility(View.INVISIBLE);
        }

        viewHolder.txtPrice.setText(StringUtils.formatPrice(item.getPrice()));

        viewHolder.txtItemName.setText(isArabic ? item.getNameArabic() : item.getName());
        // Only the enabled state is set here; whether the unavailable label shows is decided in
        // updateItemCountViews.
        viewHolder.viewUnavailable.setEnabled(false);

        String itemSize = isArabic ? item.getSizeArabic() : item.getSize();
        // A null or empty size hides the size label; otherwise the size is shown after a backslash
        // and a space.
        if (itemSize == null || itemSize.equalsIgnoreCase("")){
            viewHolder.txtItemSize.setVisibility(View.GONE);
        }else {
            viewHolder.txtItemSize.setVisibility(View.VISIBLE);
            viewHolder.txtItemSize.setText("\\ "+itemSize);
        }

        ImageUtils.loadImage(mContext, item.getImageUrl(), viewHolder.imgItem, 0, 0);
        // Sets the count text and which basket control shows before the listeners are attached, so
        // a recycled holder never shows the previous item's count.
        updateItemCountViews(item, viewHolder);

        viewHolder.lytContent.setOnClickListener(v -> {
            EventBus.getDefault().post(new OnItemDetailsOpenEvent(item, mSection, position));
        });

        // Listeners are reassigned on every bind, so a recycled holder acts on the item now bound
        // to it. The cast assumes the context is a ToolbarActivity and fails otherwise.
        viewHolder.btnPlus.setOnClickListener(v -> {
            Double itemCount = updateItemCount(true, item, viewHolder);
            basePresenter.updateBasketItems(item.getId(),itemCount);
            ((ToolbarActivity)mContext).onBasketItemsCountLoaded(basePresenter.getBasketItemsTotalCount());
        });

        viewHolder.btnMinus.setOnClickListener(v -> {
            Double itemCount = updateItemCount(false, item, viewHolder);
            basePresenter.updateBasketItems(item.getId(),itemCount);
            ((ToolbarActivity)mContext).onBasketItemsCountLoaded(basePresenter.getBasketItemsTotalCount());
        });

        // Behaves like plus: from an empty basket the first tap sets the count to the item's
        // minimum quantity, which hides this button and shows the stepper.
        viewHolder.addToCartButton.setOnClickListener(v -> {
            Double itemCount = updateItemCount(true, item, viewHolder);
            basePresenter.updateBasketItems(item.getId(),itemCount);
            ((ToolbarActivity)mContext).onBasketItemsCountLoaded(basePresenter.getBasketItemsTotalCount());
        });

        // The listener is replaced before setChecked below, so the checked change that call
        // triggers writes this item's own state back instead of touching the item last bound to a
        // recycled holder.
        viewHolder.btnAddToWishlist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setInWishlist(isChecked);
            }
        });

        viewHolder.btnAddToWishlist.setChecked(item.isInWishlist());

    }

    /**
     * The count moves in steps of the minimum quantity, and a null count counts as 0. Example with
     * min 2 and max 6: 0 -> 2 -> 4 -> 6, and further increases are ignored; with max 5 the last
     * step stops at 5. A decrease happens only while the count is above 0. Returns the stored count.
     */
    private double updateItemCount(boolean isToIncrease, Item item, ItemViewHolder viewHolder) {
        double itemCount = item.getBasketCount() != null ? item.getBasketCount() : 0;
        if (isToIncrease) {
            if (itemCount < item.getMaxQuantity())
                itemCount = Math.min(itemCount + item.getMinQuantity(), item.getMaxQuantity());
        } else {
            if (itemCount > 0) {
                itemCount = Math.max(0, itemCount - item.getMinQuantity());
                // Decreasing also writes the count text here, and updateItemCountViews below sets
                // it again for both directions.
                viewHolder.txtItemCount.setText(StringUtils.formatCount(itemCount));
            }
        }
        // Storing the count on the Item keeps it across rebinding, since bindItem reads basket
        // counts from the item.
        item.setBasketCount(itemCount);
        updateItemCountViews(item, viewHolder);
        // Callers pass this value on to updateBasketItems together with the item id.
        return itemCount;
    }

    public void updateItemCountViews(Item item, ItemViewHolder viewHolder) {
        // An item counts as unavailable when it is marked not available, or when it is consumable
        // and its quantity is 0; in that case both basket controls are hidden.
        if (!item.getAvailability() ||
                (item.getQuantity() == 0 && item.getConsumable())) {
            viewHolder.viewUnavailable.setVisibility(View.VISIBLE);
            viewHolder.addToCartButton.setVisibility(View.GONE);
            viewHolder.addToCartView.setVisibility(View.GONE);
        } else {
            viewHolder.viewUnavailable.setVisibility(View.GONE);
            double itemCount = item.getBasketCount() != null ? item.getBasketCount() : 0;
            viewHolder.txtItemCount.setText(StringUtils.formatCount(itemCount));
            // A non-zero count shows the plus/minus stepper, and zero shows the add-to-cart button
            // instead.
            if (itemCount != 0) {
                viewHolder.addToCartButton.setVisibility(View.GONE);
                viewHolder.addToCartView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.addToCartButton.setVisibility(View.VISIBLE);
                viewHolder.addToCartView.setVisibility(View.GONE);
            }
        }
    }

    // Views Holders
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header views are looked up directly with findViewById, unlike ItemViewHolder, which uses
         * ButterKnife.
         */
        public TextView txtHeaderTitle;
        public TextView txtShowMore;

        public HeaderViewHolder(View v) {
            super(v);
            txtHeaderTitle = v.findViewById(R.id.txt_header_title);
            txtShowMore = v.findViewById(R.id.txt_show_more);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lyt_content)
        public RelativeLayout lytContent;
        @BindView(R.id.view_unavailable)
        public TextView viewUnavailable;
        @BindView(R.id.img_item)
        public ImageView imgItem;
        @BindView(R.id.txt_item_name)
        public TextView txtItemName;
        @BindView(R.id.txt_item_description)
        public TextView txtItemDescription;
        @BindView(R.id.txt_item_old_price)
        public TextView txtOldPrice;
        @BindView(R.id.txt_item_price)
        public TextView txtPrice;
        @BindView(R.id.btn_plus)
        ImageButton btnPlus;
        @BindView(R.id.btn_minus)
        ImageButton btnMinus;
        @BindView(R.id.txt_item_count)
        TextView txtItemCount;
        @BindView(R.id.addToCartView)
        View addToCartView;
        @BindView(R.id.addToCartButton)
        Button addToCartButton;
        @BindView(R.id.btn_add_to_wishlist)
        CheckBox btnAddToWishlist;
        @BindView(R.id.txt_item_quantity)
        TextView txtItemSize;
        @BindView(R.id.offerLabel)
        TextView offerLabel;

        public ItemViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // ProductSection$ItemViewHolder_ViewBinding, which throws if the inflated layout lacks
            // any of them.
            ButterKnife.bind(this, view);
        }
    }
}
