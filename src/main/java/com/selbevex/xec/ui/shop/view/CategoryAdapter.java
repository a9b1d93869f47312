/*
 * Binds each category's English or Arabic name into a dialog row, colouring the selected position
 * with colorPrimary and every other one with outerspace. The selection is an index set from
 * outside through setSelected. A tap only reports position and category to the listener and does
 * not move the highlight itself, so the caller has to call setSelected for that.
 */
package com.selbevex.xec.ui.shop.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Category;

import java.util.List;

/**
 * Lists the shop's categories in the category dialog; the selected one is marked, and a tap is
 * reported through OnCategoryClickListener.
 */
class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final List<Category> mCategories;
    private final boolean isArabic;
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int mSelected = -1;
    private OnCategoryClickListener mOnCategoryClickListener;

    CategoryAdapter(List<Category> categories, boolean isArabic) {
        // The caller's list is kept as given, and getItemCount and the rows read it directly.
        mCategories = categories;
        this.isArabic = isArabic;
    }

    /**
     * Rebinds every row, because both the old and the new selected row need their colour changed;
     * going from 1 to 3 recolours rows 1 and 3.
     */
    void setSelected(int selected) {
        mSelected = selected;
        notifyDataSetChanged();
    }

    void setOnCategoryClickListener(OnCategoryClickListener listener) {
        mOnCategoryClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_category_dialog, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = mCategories.get(position);
        holder.txtName.setText(isArabic ? category.getNameArabic() : category.getName());
        holder.txtName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == mSelected ? R.color.colorPrimary : R.color.outerspace));
        // The listener is read at tap time, so one set after binding still gets the tap, and with
        // none set the tap is ignored; position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnCategoryClickListener != null) {
                mOnCategoryClickListener.onCategoryClick(position, category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View v) {
            super(v);
            txtName = v.findViewById(R.id.txt_category_name);
        }
    }

    interface OnCategoryClickListener {
        void onCategoryClick(int position, Category category);
    }
}
