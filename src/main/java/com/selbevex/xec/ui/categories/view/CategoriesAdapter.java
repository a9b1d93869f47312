/*
 * Shows Category rows in a RecyclerView, each with its name in Arabic or default form and an image
 * loaded from the category's URL. The owner calls isArabicAdapter before rows are bound, then
 * calls setCategories each time a new list arrives. The list reference is kept, not copied.
 */
package com.selbevex.xec.ui.categories.view;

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
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.util.ImageUtils;

import java.util.Collections;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setCategories is called.
     */
    private List<Category> mCategories = Collections.emptyList();
    private Context mContext;
    private boolean isArabic;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Captured here for use in onBindViewHolder; RecyclerView creates a holder before binding
        // it, so the field is set by the first bind.
        mContext = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_list_welcome_category, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Category currentItem = mCategories.get(position);

        viewHolder.txtItemName.setText(isArabic ? currentItem.getNameArabic() : currentItem.getName());

        String imagePath = currentItem.getImageUrl();
        // The same placeholder drawable is passed for both drawable arguments.
        ImageUtils.loadImage(mContext, imagePath, viewHolder.imgItem, R.drawable.img_offers_default, R.drawable.img_offers_default);

    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public void setCategories(List<Category> categories) {
        mCategories = categories;
        // Redraws every row; a null list would make getItemCount throw.
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        // Does not notify, so rows already bound keep their old language until they are rebound.
        this.isArabic = isArabic;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lyt_container)
        RelativeLayout lytContainer;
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
