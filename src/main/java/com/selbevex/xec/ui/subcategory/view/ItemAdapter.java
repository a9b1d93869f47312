/*
 * Shows items as rows with name, size, prices, discount label, image, wishlist box and basket
 * quantity controls. bindItem fills a row and wires its listeners. The plus, minus and add-to-cart
 * handlers go through updateItemCount, which changes the item's basket count and redraws the
 * controls via updateItemCountViews. They then store the count through a BasePresenter and push
 * the new basket total to the hosting ToolbarActivity. Tapping a row posts an
 * OnItemDetailsOpenEvent on the default EventBus. setItems swaps the data and redraws all rows.
 */
package com.selbevex.xec.ui.subcategory.view;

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
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.ImageUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementation of RecyclerView Adapter. This adapter is responsible for
 * presenting items in their list form. First, it will bind item attributes to
 * the view and then it will display them on the screen.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     * The click handlers cast it to ToolbarActivity, which throws ClassCastException if the list
     * sits anywhere else.
     */
    private Context mContext;

    /**
     * Starts as an empty list so getItemCount returns 0 before setItems is called.
     */
    private List<Item> mItems = Collections.emptyList();

    BasePresenter presenter;

    /**
     * Picks the Arabic or default name and size in bindItem; changing it through isArabicAdapter
     * does not redraw rows already bound.
     */
    private boolean isArabic;


    public ItemAdapter() {

        presenter = new BasePresenter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, mItems.get(position), position);
    }

    void bindItem(ViewHolder holder, Item item, int position) {

        holder.txtItemDescription.setText(isArabic? item.getSizeArabic(): item.getSize());

        // The null check comes first so the unboxing comparison cannot throw; a discount label is
        // shown only for a positive old price.
        if (item.getOldPrice() != null && item.getOldPrice() > 0) {
            holder.txtOldPrice.setText(StringUtils.formatPrice(item.getOldPrice()));
            StringUtils.addStrikethrough(holder.txtOldPrice);
            holder.txtOldPrice.setVisibility(View.VISIBLE);

            holder.offerLabel.setVisibility(View.VISIBLE);

            // Percent off the old price: a price of 75 against an old price of 100 gives 100 - 75
            // = 25, shown by %2.0f as 25 followed by the off string. Fractions are rounded, so
            // 33.33 shows as 33.
            double discount = 100.0 - item.getPrice() / item.getOldPrice() * 100.0;

            holder.offerLabel.setText(String.format("%2.0f", discount) + mContext.getString(R.string.off));
        }
        else {
            // Hides the label with INVISIBLE, which keeps its space in the layout, and empties the
            // old price text.
            holder.txtOldPrice.setText("");
            holder.offerLabel.setVisibility(View.INVISIBLE);
        }

        holder.txtPrice.setText(StringUtils.formatPrice(item.getPrice()));

        holder.txtItemName.setText(isArabic? item.getNameArabic(): item.getName());

        holder.viewUnavailable.setEnabled(false);

        String itemSize = isArabic? item.getSizeArabic(): item.getSize();

        // A null or empty size hides the label entirely; otherwise the size is shown after a
        // backslash and a space.
        if(itemSize == null || itemSize.equalsIgnoreCase("")){
            holder.txtItemSize.setVisibility(View.GONE);
        }
        else{
            holder.txtItemSize.setVisibility(View.VISIBLE);
            holder.txtItemSize.setText("\\ " + itemSize);
        }

        ImageUtils.loadImage(mContext, item.getImageUrl(), holder.imgItem, 0, 0);

        updateItemCountViews(item, holder);

        // The item is looked up again at click time, using the position captured when the row was
        // bound.
        holder.lytContent.setOnClickListener(v -> {
            Item clickedItem = mItems.get(position);
            EventBus.getDefault().post(new OnItemDetailsOpenEvent(clickedItem, position));
        });

        // The count is changed first so the presenter stores the new value, and the toolbar total
        // is read only after that store.
        holder.btnPlus.setOnClickListener(v -> {
            Double count = updateItemCount(true, item, holder);
            presenter.updateBasketItems(item.getId(), count);
            ((ToolbarActivity)mContext).onBasketItemsCountLoaded(presenter.getBasketItemsTotalCount());
        });

        holder.btnMinus.setOnClickListener(v -> {
            Double count = updateItemCount(false, item, holder);
            presenter.updateBasketItems(item.getId(), count);
            ((ToolbarActivity)mContext).onBasketItemsCountLoaded(presenter.getBasketItemsTotalCount());
        });

        // Does the same as the plus button; this is the control shown while the item's count is 0.
        holder.addToCartButton.setOnClickListener(v -> {
            Double count = updateItemCount(true, item, holder);
            presenter.updateBasketItems(item.getId(), count);
            ((ToolbarActivity)mContext).onBasketItemsCountLoaded(presenter.getBasketItemsTotalCount());
        });

        // The listener is set before setChecked. On a recycled row the previous item's listener is
        // then already replaced, so setChecked can only write the current item's own flag back to
        // it.
        holder.btnAddToWishlist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setInWishlist(isChecked);
            }
        });



        holder.btnAddToWishlist.setChecked(item.isInWishlist());
    }

    /**
     * This method adds/removes a count from the instance of the item in the
     * user's basket as well as its view in the item list.
     *
     * @param add In the case of a positive count, this will be true
     * @param item The instance of the item itself
     * @param holder The instance of the respective ViewHolder for the item
     */
    private double updateItemCount(boolean add, Item item, ViewHolder holder) {
        double count = (item.getBasketCount() != null) ? item.getBasketCount() : 0;
        // Steps by the minimum quantity while below the maximum, never past it or below 0. For
        // example, min 0.5 and max 2 go 0, 0.5, 1, 1.5, 2 and then stay at 2.
        if (add) {
            if(count < item.getMaxQuantity()) {
                count = Math.min(count + item.getMinQuantity(), item.getMaxQuantity());
            }
        }
        else if (count > 0.0) {
            // Subtracting stops at 0, and at 0 the minus button leaves the count unchanged.
            count = Math.max(0, count - item.getMinQuantity());
            holder.txtItemCount.setText(StringUtils.formatCount(count));
        }

        // Stored on the item so a later bind of this row shows the same count.
        item.setBasketCount(count);

        updateItemCountViews(item, holder);

        return count;
    }

    public void updateItemCountViews(Item item, ViewHolder holder) {
        // A row is shown as unavailable when the item is not available, or when it is consumable
        // with a stock quantity of 0; neither add control is visible then.
        if (!item.getAvailability() || (item.getQuantity() == 0.0 && item.getConsumable())) {
            holder.viewUnavailable.setVisibility(View.VISIBLE);
            holder.addToCartButton.setVisibility(View.GONE);
            holder.addToCartView.setVisibility(View.GONE);
        }
        else {
            holder.viewUnavailable.setVisibility(View.GONE);

            double count = (item.getBasketCount() != null) ? item.getBasketCount(): 0;
            holder.txtItemCount.setText(StringUtils.formatCount(count));

            // Any nonzero count shows the plus/minus view instead of the add button.
            if (count != 0.0) {
                holder.addToCartButton.setVisibility(View.GONE);
                holder.addToCartView.setVisibility(View.VISIBLE);
            }
            else {
                holder.addToCartButton.setVisibility(View.VISIBLE);
                holder.addToCartView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    /**
     * This method provides the items to populate the list.
     *
     * @param items The list of {@link Item}
     */
    public void setItems(List<Item> items) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.mItems = items;
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic){
        this.isArabic = isArabic;
    }



    class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
