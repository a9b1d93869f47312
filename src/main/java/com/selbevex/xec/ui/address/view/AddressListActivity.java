/*
 * Lists the customer's addresses and manages them. The presenter reloads the list on every resume,
 * and onAddressListLoaded switches between the list and an empty-state message. Add and edit open
 * NewAddressActivity, with edit passing the address as JSON; delete asks for confirmation, calls
 * the presenter, and then reloads in onAddressDeleted. Tapping an address in the adapter posts an
 * event, which this screen forwards to the presenter to update the order address while it is
 * registered on EventBus; onAddressUpdated closes the screen.
 */
package com.selbevex.xec.ui.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.event.OnAddressSelectedEvent;
import com.selbevex.xec.ui.address.presenter.AddressListPresenter;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends ToolbarActivity implements AddressListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_no_addresses)
    TextView txtNoAddresses;

    private long mCustomerId;
    private AddressListPresenter mPresenter;
    private AddressAdapter mAdapter;

    private Governorate selectedGovern;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPresenter = new AddressListPresenter(this);
        initToolbar(R.string.address_txt_title);

        removeBackNavigation();
        showBasketMenuItem(false);

        showToolbarSeparator(true);

        initRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so adapter selection events reach this screen only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes the list after returning from NewAddressActivity.
        mPresenter.loadAddressList();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(this, NewAddressActivity.class);
            startActivity(intent);
        }
        // Returning true marks every item as handled, including items other than add.
        return true;
    }

    private void initRecyclerView() {
        // Tells the RecyclerView that its own size does not depend on the adapter contents.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new AddressAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnEditCustomerAddressClickListener(new AddressAdapter.OnEditCustomerAddressClickListener() {
            @Override
            public void onEditCustomerAddressClick(Address address) {
                Intent intent = new Intent(AddressListActivity.this, NewAddressActivity.class);

                // The Address travels as Gson JSON under "address", together with the flag
                // "edit_address" set to true.
                intent.putExtra("address", new Gson().toJson(address));
                intent.putExtra("edit_address", true);
                startActivity(intent);
            }
        });

        mAdapter.setOnDeleteCustomerAddressClickListener(new AddressAdapter.OnDeleteCustomerAddressClickListener() {
            @Override
            public void onDeleteCustomerAddressClick(Address address) {

                DialogUtils.getBaseDialog(AddressListActivity.this)
                        .title(R.string.all_txt_confirm)
                        .content(R.string.sure_to_delete_address_message)
                        .positiveText(R.string.dialog_action_yes)
                        .onPositive((dialog, action) -> {
                            dialog.dismiss();
                            // Deletion goes by id and runs only after the user picks the positive
                            // button.
                            mPresenter.deleteCustomerAddress(address.getId());
                        })
                        .negativeText(R.string.dialog_action_no)
                        .positiveColorRes(R.color.colorPrimaryDark)
                        .negativeColorRes(R.color.darkgray)
                        .show();
            }
        });
    }

    @Override
    public void onAddressListLoaded(List<Address> addressList) {
        // Only a non-null empty list shows the placeholder. A null list takes the else branch, and
        // the adapter then shows zero rows because getItemCount treats null as empty.
        if (addressList != null && addressList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            txtNoAddresses.setVisibility(View.VISIBLE);

        } else {
            txtNoAddresses.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setAddressList(addressList);
        }
    }

    @Override
    public void onAddressUpdated() {
        finish();
    }

    @Override
    public void onAddressDeleted(Model<Address> model) {
        // Hides the loader and then fetches a fresh list, rather than removing the row locally.
        onHideLoader();
        mPresenter.loadAddressList();
    }

    @Subscribe
    public void onAddressSelected(OnAddressSelectedEvent event) {
        // The event carries the Address tapped in AddressAdapter.
        mPresenter.updateOrderAddress(event.getAddress());
    }
}
