/*
 * Shows governorates in a RecyclerView, each row giving a name and a city count. setGovernorates
 * swaps in the list and redraws, and isArabicAdapter picks which name getter is used. Each bound
 * row reads from the current list by its position.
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
import com.selbevex.xec.data.model.Governorate;

import java.util.Collections;
import java.util.List;

public class GovernoratesAdapter extends RecyclerView.Adapter<GovernoratesAdapter.ViewHolder> {

    private static final String TAG = "GovernoratesAdapter";

    private boolean isArabic;
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before data arrives. setGovernorates keeps the caller's
     * list object rather than a copy.
     */
    private List<Governorate> mGovernorateList = Collections.emptyList();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a Context for the cities string; holders are
        // created before they are bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_governorate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Governorate governorate = mGovernorateList.get(position);
        holder.itemTitle.setText(isArabic ? governorate.getNameArabic() : governorate.getName());
        // A governorate with 3 cities shows "3 " followed by the localized cities string.
        holder.itemDescription.setText(governorate.getCities().size() + " " + mContext.getString(R.string.cities));
    }

    @Override
    public int getItemCount() {
        return mGovernorateList.size();
    }

    public void setGovernorates(List<Governorate> list) {
        mGovernorateList = list;
        notifyDataSetChanged();
    }

    public void isArabicAdapter(boolean isArabic) {
        this.isArabic = isArabic;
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
