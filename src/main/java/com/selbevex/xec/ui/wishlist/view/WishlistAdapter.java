/*
 * RecyclerView adapter that shows wishlist items as rows with price, name, size and image, in
 * Arabic or the default language. Clicking a row posts an OnItemDetailsOpenEvent carrying that
 * row's item. setItems copies the given items into the adapter's own list and refreshes every row.
 */
package com.selbevex.xec.ui.wishlist.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.event.OnItemDetailsOpenEvent;
import com.selbevex.xec.util.ImageUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.ViewHolder> {

    private static final String TAG = "WishlistAdapter";

    private Context mContext;

    private List<Item> mItems = new ArrayList<>();

    private boolean isArabic;

    @Override
    public WishlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent when a holder is created and is later used by
        // onBindViewHolder to load images.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_wishlist, parent, false);
        return new WishlistAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WishlistAdapter.ViewHolder holder, int position) {
        Item item = mItems.get(position);
        holder.txtItemPrice.setText(StringUtils.formatPrice(item.getPrice()));
        holder.txtItemName.setText(isArabic ? item.getNameArabic() : item.getName());
        // The description field shows the item's size, not a description.
        holder.txtItemDescription.setText(isArabic ? item.getSizeArabic() : item.getSize());
        ImageUtils.loadImage(mContext, item.getImageUrl(), holder.imgItem,
                R.drawable.img_placeholder,R.drawable.img_placeholder);

        // The listener is reset on every bind, so a recycled holder posts the item it currently
        // shows.
        holder.lytContainer.setOnClickListener(v -> {
            EventBus.getDefault().post(new OnItemDetailsOpenEvent(item));
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<Item> items) {
        // mItems starts as a new ArrayList, so this branch copies the given items into the
        // adapter's own list instead of keeping the caller's list.
        if (mItems != null) {
            mItems.clear();
            mItems.addAll(items);
        } else {
            mItems = items;
        }

        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        // Only affects rows bound after this call; rows already on screen change only when they
        // are bound again.
        this.isArabic=isArabic;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lyt_container)
        RelativeLayout lytContainer;
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;
        @BindView(R.id.txt_item_description)
        TextView txtItemDescription;
        @BindView(R.id.txt_item_price)
        TextView txtItemPrice;

        ViewHolder(View view) {
            super(view);
            // Assigns the five annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
