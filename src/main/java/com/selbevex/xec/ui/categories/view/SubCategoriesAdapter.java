/*
 * Shows child Category cells from the item_list_sub_category layout, each with its name in Arabic
 * or default form and an image loaded from the category's URL. SubCategoriesActivity sets the
 * language flag once, then passes parentCategory's children through setCategories. The list
 * reference is kept, not copied.
 */
package com.selbevex.xec.ui.categories.view;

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
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.util.ImageUtils;

import java.util.Collections;
import java.util.List;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.ViewHolder> {

    /**
     * Empty until setCategories is called, so the grid starts with no cells.
     */
    private List<Category> mCategories = Collections.emptyList();
    private Context mContext;
    private boolean isArabic;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept for onBindViewHolder; a holder is always created before it is bound.
        mContext = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_list_sub_category, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Category currentItem = mCategories.get(position);
        viewHolder.txtItemName.setText(isArabic ? currentItem.getNameArabic() : currentItem.getName());

        String imagePath = currentItem.getImageUrl();
        // Both drawable arguments receive the same placeholder.
        ImageUtils.loadImage(mContext, imagePath, viewHolder.imgItem, R.drawable.img_offers_default, R.drawable.img_offers_default);

    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public void setCategories(List<Category> categories) {
        mCategories = categories;
        // Every cell is redrawn; passing null would make getItemCount throw.
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        // Without a notify, cells already shown keep their old language until they are rebound.
        this.isArabic = isArabic;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
