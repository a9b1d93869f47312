/*
 * Shows time slots by English or Arabic name, picked once in the constructor, and reports a tapped
 * slot with its position through an optional ItemCallback. The adapter reads the caller's list
 * directly at bind and tap time, so after changing that list the owner has to notify the adapter.
 * The row layout is item_list_slot_dialog, also used by PreferredDateAdapter.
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
import com.selbevex.xec.data.model.TimeSlot;

import java.util.List;

class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.ViewHolder> {

  private List<TimeSlot> timeSlots;
  private Context mContext;
  private ItemCallback mItemCallback;
  /**
   * Final, so switching language needs a new adapter.
   */
  private final boolean isArabic;

  public TimeSlotAdapter(List<TimeSlot> timeSlots, boolean isArabic) {
    this.timeSlots = timeSlots;
    this.isArabic = isArabic;
  }

  void setItemCallback(ItemCallback itemCallback) {
    mItemCallback = itemCallback;
  }

  @Override public TimeSlotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    mContext = parent.getContext();
    View v =
        LayoutInflater.from(mContext).inflate(R.layout.item_list_slot_dialog, parent, false);
    return new TimeSlotAdapter.ViewHolder(v);
  }

  @Override public void onBindViewHolder(TimeSlotAdapter.ViewHolder h, int pos) {
    TimeSlot timeSlot = timeSlots.get(pos);

    h.txtName.setText(isArabic?timeSlot.getNameArabic():timeSlot.getName());

    h.lytContainer.setOnClickListener(v -> {
      if (mItemCallback!=null) {
        // The slot is read from the list again at tap time, using the position captured when the
        // row was bound.
        TimeSlot tappedSlot = timeSlots.get(pos);
        mItemCallback.onItemClick(pos, tappedSlot);
      }
    });
  }

  @Override public int getItemCount() {
    return timeSlots.size();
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
   * Implemented by the owner to react to the chosen slot and its position.
   */
  interface ItemCallback {
    void onItemClick(int pos, TimeSlot timeSlot);
  }
}
