/*
 * Shows saved addresses in a RecyclerView, one row per Address with its text and city name.
 * Tapping the address text posts an OnAddressSelectedEvent on the default EventBus, while the edit
 * and delete buttons call listeners that the host sets through the setters. setAddressList
 * replaces the list wholesale and triggers a full refresh.
 */
package com.selbevex.xec.ui.address.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.event.OnAddressSelectedEvent;
import com.selbevex.xec.util.LanguageUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private static final String TAG = "AddressAdapter";


    public interface OnEditCustomerAddressClickListener {
        void onEditCustomerAddressClick(Address address);
    }

    public interface OnDeleteCustomerAddressClickListener {
        void onDeleteCustomerAddressClick(Address address);
    }

    /**
     * Starts as an empty list, so the adapter shows zero rows before setAddressList is called.
     */
    private List<Address> mAddressList = Collections.emptyList();


    /**
     * AddressListActivity sets both listeners right after creating the adapter; the row buttons
     * call them directly.
     */
    private OnEditCustomerAddressClickListener onEditCustomerAddressClickListener;
    private OnDeleteCustomerAddressClickListener onDeleteCustomerAddressClickListener;

    public OnEditCustomerAddressClickListener getOnEditCustomerAddressClickListener() {
        return onEditCustomerAddressClickListener;
    }

    public void setOnEditCustomerAddressClickListener(OnEditCustomerAddressClickListener onEditCustomerAddressClickListener) {
        this.onEditCustomerAddressClickListener = onEditCustomerAddressClickListener;
    }

    public OnDeleteCustomerAddressClickListener getOnDeleteCustomerAddressClickListener() {
        return onDeleteCustomerAddressClickListener;
    }

    public void setOnDeleteCustomerAddressClickListener(OnDeleteCustomerAddressClickListener onDeleteCustomerAddressClickListener) {
        this.onDeleteCustomerAddressClickListener = onDeleteCustomerAddressClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_address)
        TextView txtAddress;

        @BindView(R.id.txt_address_extra)
        TextView txtAddressExtra;

        @BindView(R.id.lyt_content)
        RelativeLayout lytContent;

        @BindView(R.id.img_btn_edit)
        ImageButton imgBtnEdit;

        @BindView(R.id.img_btn_delete)
        ImageButton imgBtnDelete;

        /**
         * Binding happens once per inflated row; later binds reuse these fields.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, using the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        try {
            final Address address = mAddressList.get(position);
            /**
             * Address Info
             */
            holder.txtAddress.setText(address.getAddress());

            // The tapped address is read again from mAddressList at click time, using the position
            // captured when the row was bound. AddressListActivity receives the event only while
            // it is started.
            holder.txtAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Address selectedAddress = mAddressList.get(position);
                    EventBus.getDefault().post(new OnAddressSelectedEvent(selectedAddress));
                    Timber.e("Selected address " + selectedAddress.getAddress());
                }
            });

            // Edit and delete pass the Address captured at bind time rather than re-reading the
            // list.
            holder.imgBtnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditCustomerAddressClickListener.onEditCustomerAddressClick(address);
                }
            });


            holder.imgBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteCustomerAddressClickListener.onDeleteCustomerAddressClick(address);
                }
            });

            // The city name is chosen by language: an Arabic UI shows getNameArabic, otherwise
            // getName.
            holder.txtAddressExtra.setText(LanguageUtils.isArabic() ? address.getCity().getNameArabic() : address.getCity().getName());
        } catch (Exception e) {
            // If any step throws, for example getCity() returning null, the trace is printed and
            // the rest of that row's setup is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setAddressList accepts, counts as zero rows.
        return mAddressList == null ? 0 : mAddressList.size();
    }

    /**
     * The list reference is kept as passed, so later changes to it appear only after another
     * notify call.
     */
    public void setAddressList(List<Address> addressList) {
        mAddressList = addressList;
        notifyDataSetChanged();
    }

}
