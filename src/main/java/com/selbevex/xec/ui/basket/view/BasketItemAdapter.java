/*
 * Shows basket items as rows with name, price, count and plus/minus buttons, and reports count
 * changes through the default EventBus. setItems replaces the list and redraws. isArabicAdapter
 * chooses which name is shown and should be called before rows are bound, since it triggers no
 * redraw itself. Each button reads the count shown in the row, adjusts it, writes it back and
 * posts an OnItemCountUpdatedEvent with the item id and new count; the Item objects themselves are
 * not changed here.
 */
package com.selbevex.xec.ui.basket.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.event.OnItemCountUpdatedEvent;
import com.selbevex.xec.util.ImageUtils;
import com.selbevex.xec.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.ViewHolder> {
  private static final String TAG = BasketItemAdapter.class.getSimpleName();

  /**
   * Starts empty in the constructor and is refilled in place by setItems.
   */
  private List<Item> mItems;
  /**
   * Taken from the parent in onCreateViewHolder and later used for image loading in
   * onBindViewHolder, so binding relies on a holder having been created first.
   */
  private Context mContext;
  private boolean isArabic;

  public BasketItemAdapter() {
    mItems = new ArrayList<>();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View v =
        LayoutInflater.from(mContext).inflate(R.layout.item_list_basket, parent, false);
    return new ViewHolder(v);
  }

  @Override public void onBindViewHolder(ViewHolder h, final int pos) {
    final Item item = mItems.get(pos);

    h.txtItemName.setText(isArabic?item.getNameArabic():item.getName());
    h.txtItemPrice.setText(StringUtils.formatPrice(item.getPrice()));
    h.txtItemCount.setText(StringUtils.formatCount(item.getBasketCount()));

    h.btnPlus.setOnClickListener(v -> {
      // The count is parsed back from the text view, so formatCount must produce text that
      // Double.parseDouble accepts; otherwise the tap throws NumberFormatException.
      Double count = Double.parseDouble(h.txtItemCount.getText().toString());
      // Nothing happens once the shown count reaches the maximum quantity. Otherwise the count
      // grows by the minimum quantity, e.g. min 0.5 takes 2 to 2.5, and stops at the maximum.
      if(count >= item.getMaxQuantity()) return;
      count = Math.min(count + item.getMinQuantity(), item.getMaxQuantity());
      h.txtItemCount.setText(StringUtils.formatCount(count));

      // The item is looked up again by the bound position at tap time to get the id sent with the
      // event.
      Item tappedItem = mItems.get(pos);
      EventBus.getDefault().post(new OnItemCountUpdatedEvent(tappedItem.getId(), count));
    });

    h.btnMinus.setOnClickListener(v -> {
      Double count = Double.parseDouble(h.txtItemCount.getText().toString());
      // Does nothing at zero; otherwise the count steps down by exactly 1, stopping at zero.
      if(count==0) return;
      // Example: a shown count of 0.5 becomes 0, not -0.5.
      count = Math.max(0d, count - 1d);
      h.txtItemCount.setText(StringUtils.formatCount(count));
      Item tappedItem = mItems.get(pos);
      EventBus.getDefault().post(new OnItemCountUpdatedEvent(tappedItem.getId(), count));
    });

    ImageUtils.loadImage(mContext, item.getImageUrl(), h.imgItem, R.drawable.img_placeholder,
        R.drawable.img_placeholder);
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  /**
   * Copies the given items into the existing list and calls notifyDataSetChanged so every row is
   * rebound. The caller's list is not kept, so later changes to it show only after another
   * setItems call.
   */
  public void setItems(List<Item> items) {
    if (mItems!=null) {
      mItems.clear();
      mItems.addAll(items);
    } else {
      mItems = items;
    }
    notifyDataSetChanged();
  }

  /**
   * Only stores the flag; rows already on screen keep their current name until they are rebound,
   * for example by setItems.
   */
  public void isArabicAdapter(boolean isArabic){
    this.isArabic = isArabic;
  }

  /**
   * Non-static inner holder whose widget fields are filled by ButterKnife.bind in its constructor.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_item) ImageView imgItem;
    @BindView(R.id.txt_item_name) TextView txtItemName;
    @BindView(R.id.txt_item_number) TextView txtItemNumber;
    @BindView(R.id.txt_item_price) TextView txtItemPrice;
    @BindView(R.id.btn_plus) Button btnPlus;
    @BindView(R.id.btn_minus) Button btnMinus;
    @BindView(R.id.txt_item_count) TextView txtItemCount;


    ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }
}
