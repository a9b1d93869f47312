/*
 * A RecyclerView adapter for the item rows of an order in the history screen. setItems supplies
 * the list, onCreateViewHolder inflates a row and binds its views through ViewHolder, and
 * onBindViewHolder fills a row from the Item at that position. The isArabicAdapter flag decides
 * whether the Arabic or the default name and size are shown.
 */
package com.selbevex.xec.ui.history.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.util.ImageUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.List;

public class HistoryItemsAdapter extends RecyclerView.Adapter<HistoryItemsAdapter.ViewHolder> {

    private static final String TAG = "HistoryItemsAdapter";
    /**
     * Taken from the parent at creation time so that onBindViewHolder can pass it to ImageUtils.
     */
    private Context mContext;
    /**
     * Starts out null, so setItems must be called before the RecyclerView asks for getItemCount.
     */
    private List<Item> mItems;

    /**
     * Read on every bind, so a change only shows in rows that are bound again afterwards.
     */
    private boolean isArabic;

    @Override
    public HistoryItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        return new HistoryItemsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryItemsAdapter.ViewHolder holder, int position) {
        Item item = mItems.get(position);

        // The same placeholder drawable is passed for both the loading image and the error image.
        ImageUtils.loadImage(mContext,
                item.getImageUrl(),
                holder.imgItem,
                R.drawable.img_placeholder,
                R.drawable.img_placeholder);
        holder.txtItemName.setText(isArabic?item.getNameArabic():item.getName());
        holder.txtItemPrice.setText(StringUtils.formatPrice(item.getPrice()));
        holder.txtItemNumber.setText(isArabic?item.getSizeArabic():item.getSize());

        // Quantity text is set only for a non-null, non-zero value; otherwise it is cleared.
        Double count = item.getQuantity();
        if (count != null && count != 0) {
            holder.txtItemCount.setText(StringUtils.formatCount(count));
        } else {
            holder.txtItemCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and redraws every row.
     */
    public void setItems(List<Item> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;
        @BindView(R.id.txt_item_price)
        TextView txtItemPrice;
        @BindView(R.id.txt_item_number)
        TextView txtItemNumber;
        @BindView(R.id.txt_item_count)
        TextView txtItemCount;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets which language the next binds will show. It does not refresh any rows by itself.
     */
    public void isArabicAdapter(boolean isArabic) {
        this.isArabic=isArabic;
    }
}
