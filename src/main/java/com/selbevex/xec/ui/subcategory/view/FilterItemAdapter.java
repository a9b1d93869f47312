package com.selbevex.xec.ui.subcategory.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;

/**
 * Implementation of RecyclerView Adapter to list the available search filters.
 * The user will be able to choose which filter to employ for the loaded item list.
 */
class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolder> {

    private ItemCallback mItemCallback;
    private Context mContext;

    /**
     * Must be non-null. Its length is the row count and each entry is one row's label.
     */
    private String[] types;

    public FilterItemAdapter(String[] types) {
        // The array is kept as given, not copied.
        this.types = types;
    }

    /**
     * Sets the callback that is notified when the user selects a filter type.
     *
     * @param itemCallback Instance of ItemCallback interface
     */
    void setItemCallback(ItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_filter_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String type = types[position];

        holder.txtTypeName.setText(type);

        // The listener captures the position at bind time, so a click reports that index and its
        // label. Nothing is reported until setItemCallback has been called.
        holder.lytContainer.setOnClickListener(v -> {
            if (mItemCallback != null) {
                String selected = types[position];
                mItemCallback.onItemClick(position, selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.types.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lyt_item) RelativeLayout lytContainer;
        @BindView(R.id.txt_filter_type) TextView txtTypeName;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * This interface is used to report the selected filter string.
     */
    interface ItemCallback {
        void onItemClick(int position, String filterString);
    }
}
