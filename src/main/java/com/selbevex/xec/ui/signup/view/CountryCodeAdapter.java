/*
 * Shows country names and dial codes in a list and reports a tapped row to an optional
 * ItemCallback. The caller sets the language flag and the callback after construction, and
 * onBindViewHolder reads both each time a row is bound.
 */
package com.selbevex.xec.ui.signup.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.CountryCode;

import java.util.List;

class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {

    private ItemCallback mItemCallback;

    private List<CountryCode> codes;
    /**
     * Chooses the Arabic name over the regular name; it stays false until isArabicDirection is
     * called.
     */
    private boolean isArabic;

    public CountryCodeAdapter(List<CountryCode> codes) {
        this.codes = codes;
    }

    void setItemCallback(ItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }

    @Override
    public CountryCodeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_country_codes, parent, false);

        return new CountryCodeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryCodeAdapter.ViewHolder holder, int position) {
        // Rows are recycled, so the texts and the click listener are set again on every bind.
        CountryCode code = codes.get(position);

        // Name
        holder.txtName.setText(isArabic ? code.getCountryArabicName() : code.getCountryName());
        // Code
        holder.txtCode.setText(code.getCountryDialCode());

        holder.lytContainer.setOnClickListener(v -> {
            // The callback may still be unset when a row is tapped; in that case the tap is
            // ignored.
            if (mItemCallback != null) {
                // Uses the position captured when this row was bound.
                CountryCode tappedCode = codes.get(position);
                mItemCallback.onItemClicked(position, tappedCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    public void isArabicDirection(boolean hasArabicLanguage) {
        isArabic = hasArabicLanguage;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lyt_country_codes)
        RelativeLayout lytContainer;

        @BindView(R.id.txt_country_name)
        TextView txtName;

        @BindView(R.id.txt_country_code)
        TextView txtCode;

        ViewHolder(View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    interface ItemCallback {
        void onItemClicked(int position, CountryCode code);
    }
}
