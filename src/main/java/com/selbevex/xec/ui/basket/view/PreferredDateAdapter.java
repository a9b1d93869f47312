/*
 * Lists preferred dates by name, English or Arabic as chosen at construction, and reports a tapped
 * row through an optional ItemCallback. The list is kept by reference, so the caller owns it and
 * must call a notify method after changing it. A tap anywhere on a row's container passes the
 * bound position and the date at that position to the callback.
 */
package com.selbevex.xec.ui.basket.view;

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
import com.selbevex.xec.data.model.PreferredDate;

import java.util.List;

class PreferredDateAdapter extends RecyclerView.Adapter<PreferredDateAdapter.ViewHolder> {

  private List<PreferredDate> preferredDates;
  private Context mContext;
  /**
   * Optional receiver of row taps; while null, taps do nothing.
   */
  private ItemCallback mItemCallback;
  private final boolean isArabic;

  public PreferredDateAdapter(List<PreferredDate> preferredDates, boolean isArabic) {
    this.preferredDates = preferredDates;
    this.isArabic = isArabic;
  }

  void setItemCallback(ItemCallback itemCallback) {
    mItemCallback = itemCallback;
  }

  @Override public PreferredDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    mContext = parent.getContext();
    // Shares the item_list_slot_dialog row layout with TimeSlotAdapter.
    View v =
        LayoutInflater.from(mContext).inflate(R.layout.item_list_slot_dialog, parent, false);
    return new PreferredDateAdapter.ViewHolder(v);
  }

  @Override public void onBindViewHolder(PreferredDateAdapter.ViewHolder h, int pos) {
    PreferredDate preferredDate = preferredDates.get(pos);

    h.txtName.setText(isArabic?preferredDate.getNameArabic():preferredDate.getName());

    h.lytContainer.setOnClickListener(v -> {
      // The null check sits inside the listener, so a callback set after the rows were bound still
      // receives taps.
      if (mItemCallback!=null) {
        PreferredDate tappedDate = preferredDates.get(pos);
        mItemCallback.onItemClick(pos, tappedDate);
      }
    });
  }

  @Override public int getItemCount() {
    return preferredDates.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lyt_item) RelativeLayout lytContainer;
    @BindView(R.id.txt_item_name) TextView txtName;

    ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }

  /**
   * Implemented by the owner of the list to learn which date was chosen, by position and value.
   */
  interface ItemCallback {
    void onItemClick(int pos, PreferredDate preferredDate);
  }
}
