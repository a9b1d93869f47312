/*
 * Shows past orders as rows with the order number and address name. A tapped row posts an
 * OnOrderItemClickEvent through the default EventBus, which HistoryFragment handles by opening the
 * details screen. The list starts empty and setOrders replaces it as a whole.
 */
package com.selbevex.xec.ui.history.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.event.OnOrderItemClickEvent;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private static final String TAG = "HistoryAdapter";

    private Context mContext;
    private List<Order> mOrders = Collections.emptyList();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept here because onBindViewHolder needs it for string formatting, and
        // binding only happens after a holder has been created.
        mContext = parent.getContext();
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_list_history, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Order currentOrder = mOrders.get(position);

        String orderNumber = mContext.getString(R.string.history_txt_order_full_number, currentOrder.getId());

        holder.txtOrderNumber.setText(orderNumber);
        // A missing address sets an empty string, so a recycled row never keeps the previous
        // order's address.
        holder.txtAddress.setText(currentOrder.getAddress() != null ? currentOrder.getAddress().getName() : "");
        // The listener looks the order up at click time, using the position captured when the row
        // was bound.
        holder.lytOrderContent.setOnClickListener(v -> {
            Order order = mOrders.get(position);
            EventBus.getDefault().post(new OnOrderItemClickEvent(order));
        });
    }


    @Override
    public int getItemCount() {
        return mOrders.size();
    }


    public void setOrders(List<Order> orders) {
        // Keeps the caller's list reference and redraws every row; getItemCount then follows that
        // list's size.
        mOrders = orders;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_order_number)
        TextView txtOrderNumber;

        @BindView(R.id.txt_order_address)
        TextView txtAddress;

        @BindView(R.id.lyt_order_item)
        LinearLayout lytOrderContent;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
