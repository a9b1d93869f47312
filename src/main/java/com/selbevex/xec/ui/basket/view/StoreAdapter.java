/*
 * Lists stores by English or Arabic name, fixed at construction, and hands a tapped store with its
 * position to an optional ItemCallback. The given list is used directly, not copied, so changes to
 * it appear only after the owner notifies the adapter. Rows use the item_list_store_dialog layout.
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
import com.selbevex.xec.data.model.Store;

import java.util.List;

class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

  private List<Store> stores;
  private Context mContext;
  /**
   * Null until setItemCallback is called; while null, taps have no effect.
   */
  private ItemCallback mItemCallback;
  private final boolean isArabic;

  public StoreAdapter(List<Store> stores, boolean isArabic) {
    this.stores = stores;
    this.isArabic = isArabic;
  }

  void setItemCallback(ItemCallback itemCallback) {
    mItemCallback = itemCallback;
  }

  @Override public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    mContext = parent.getContext();
    View v =
        LayoutInflater.from(mContext).inflate(R.layout.item_list_store_dialog, parent, false);
    return new StoreAdapter.ViewHolder(v);
  }

  @Override public void onBindViewHolder(StoreAdapter.ViewHolder h, int pos) {
    Store store = stores.get(pos);

    h.txtName.setText(isArabic?store.getNameArabic():store.getName());

    // The listener is set again on every bind, so a recycled row reports the position it was last
    // bound to.
    h.lytContainer.setOnClickListener(v -> {
      if (mItemCallback!=null) {
        Store tappedStore = stores.get(pos);
        mItemCallback.onItemClick(pos, tappedStore);
      }
    });
  }

  @Override public int getItemCount() {
    return stores.size();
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
   * Receives the chosen store and its index in the list.
   */
  interface ItemCallback {
    void onItemClick(int pos, Store store);
  }
}
