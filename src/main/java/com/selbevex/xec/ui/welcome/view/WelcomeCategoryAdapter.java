/*
 * RecyclerView adapter that shows each category as a row with its image and its English or Arabic
 * name. The activity sets the language flag and hands over new lists. Each list replaces the old
 * one and redraws every row.
 */
package com.selbevex.xec.ui.welcome.view;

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

public class WelcomeCategoryAdapter extends RecyclerView.Adapter<WelcomeCategoryAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for image loading.
     * RecyclerView always creates a holder before binding it, so it is set by then.
     */
    private Context mContext;
    private List<Category> mCategories;
    private boolean isArabic;

    public WelcomeCategoryAdapter() {
        // Starts empty, so getItemCount is 0 until setCategories is called.
        mCategories = Collections.emptyList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_list_welcome_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = mCategories.get(position);
        // The flag picks the Arabic or the English name for every row.
        holder.txtItemName.setText(isArabic ? category.getNameArabic() : category.getName());
        // The same default offers drawable is passed for both fallback images.
        ImageUtils.loadImage(mContext, category.getImageUrl(), holder.imgItem, R.drawable.img_offers_default, R.drawable.img_offers_default);
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public void setCategories(List<Category> categories) {
        // The caller's list is kept as given, not copied, and every row is redrawn.
        mCategories = categories;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lyt_container)
        RelativeLayout lytContainer;
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Affects only rows bound after the call. Rows already shown keep their name until they are
     * rebound.
     */
    public void isArabicAdapter(boolean isArabic) {
        this.isArabic = isArabic;
    }
}
