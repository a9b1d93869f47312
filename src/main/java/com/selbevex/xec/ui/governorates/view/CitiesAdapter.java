/*
 * Supplies a list of cities to a RecyclerView, one row per city showing its name in Arabic or
 * default form and a line with its delivery cost. The language is set with isArabicAdapter, and
 * the data with setCities, which redraws every row.
 */
package com.selbevex.xec.ui.governorates.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.City;

import java.util.Collections;
import java.util.List;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {

    @SuppressWarnings("unused")
    private static final String TAG = CitiesAdapter.class.getSimpleName();
    private int checkedPosition = -1;
    private long selectedId;
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setCities is called.
     */
    private List<City> mCityList = Collections.emptyList();
    private boolean isArabic;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here for reading string resources in onBindViewHolder; a holder
        // is always created before it is bound, so the context is set by then.
        this.mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_city, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        City currentCity = mCityList.get(position);
        holder.itemTitle.setText(isArabic ? currentCity.getNameArabic() : currentCity.getName());
        // Example: with a cost of 20 the line reads the delivery_fees_is text, a space, 20, a
        // space, then the EGP text.
        holder.itemDescription.setText(mContext.getString(R.string.delivery_fees_is) + " " + currentCity.getDeliveryCost() + " " + mContext.getString(R.string.EGP));
    }

    /**
     * Call this before setCities; a later change only shows on rows that are bound again
     * afterwards.
     */
    public void isArabicAdapter(boolean isArabic) {
        this.isArabic = isArabic;
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged rebinds every row.
     */
    public void setCities(List<City> cityList) {
        mCityList = cityList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_description)
        TextView itemDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
