/*
 * Final step of adding an address. It shows the address name passed in the "address_name" extra
 * and asks for extra details. On confirm it saves through the presenter, using the city id from
 * AddressActivity.selectedCity. onAddressAdded broadcasts the address string on the default
 * EventBus and closes the screen.
 */
package com.selbevex.xec.ui.address.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.ui.address.presenter.AddressConfirmPresenter;
import com.selbevex.xec.ui.base.view.ToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class AddressConfirmActivity extends ToolbarActivity implements AddressConfirmView {

    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.ed_address_info)
    EditText edAddressInfo;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private AddressConfirmPresenter mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_address_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar(R.string.address_txt_address_confirm);
        hideToolbarCustomItems();
        showToolbarSeparator(true);
        mPresenter = new AddressConfirmPresenter(this);

        final Bundle extras = getIntent().getExtras();
        txtAddress.setText(extras.getString("address_name"));

        btnConfirm.setOnClickListener(view -> {
            String address = txtAddress.getText().toString();
            String addressExtraInfo = edAddressInfo.getText().toString();

            // Empty extra details block the save and show an error message instead;
            // whitespace-only text passes this check.
            if (!edAddressInfo.getText().toString().isEmpty()) {
                mPresenter.addCustomerAddress(address, addressExtraInfo, AddressActivity.selectedCity.getId());
            } else {
                onShowErrorMessage(getString(R.string.address_extra_should_fill));
            }

        });
    }

    @Override
    public void onAddressAdded(String address) {
        // This is a plain String event, so any subscriber for String on the default bus receives
        // it.
        EventBus.getDefault().post(address);
        finish();
    }
}
