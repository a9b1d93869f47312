/*
 * Form screen for creating or editing a customer address: the user picks a governorate, then a
 * city, then a point on a map in child screens, and types the address text and an optional
 * landmark. Picks come back through onActivityResult as JSON or plain extras and are kept in
 * fields, while the presenter answers through the AddressView callbacks. In edit mode the form
 * starts from the Address passed in the intent, and the governorate is found by matching the
 * city's governorate id against the loaded list. Saving checks the city and the address text, then
 * sends either an edit or an add request.
 */
package com.selbevex.xec.ui.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.City;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.ui.address.presenter.AddressPresenter;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.governorates.view.CitiesActivity;
import com.selbevex.xec.ui.governorates.view.GovernoratesActivity;
import com.selbevex.xec.util.LanguageUtils;

import java.util.List;

public class NewAddressActivity extends ToolbarActivity implements AddressView {

    @BindView(R.id.edit_address_info)
    EditText editAddressInfo;
    @BindView(R.id.edit_landmark)
    EditText editLandmark;
    @BindView(R.id.txt_govern)
    TextView txtGovern;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_address_on_map)
    TextView txtAddressOnMap;

    private AddressPresenter mPresenter;
    /**
     * Set by onGovernoratesLoaded or by the governorate picker; the city picker will not open
     * while it is null.
     */
    private Governorate governorate;
    private City city;
    private String addressOnMap;
    /**
     * Comes from the edited address or the map picker and is sent on save as it is, so in add mode
     * it is still null when no point was picked.
     */
    private LatLng latLng;
    /**
     * Null when the "address" extra is absent, since Gson returns null for a null string; initUI
     * then leaves the form empty.
     */
    private Address editedAddress;
    /**
     * Chooses between edit and add on save, and is read from its own extra, separate from whether
     * an address was passed.
     */
    private boolean editAddress;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter must exist before initUI, which calls it in edit mode.
        mPresenter = new AddressPresenter(this);
        Gson gson = new Gson();
        editedAddress = gson.fromJson(getIntent().getStringExtra("address"), Address.class);
        editAddress = getIntent().getBooleanExtra("edit_address", false);

        initToolbar(R.string.address_txt_add_address);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);
        initUI();
    }

    public void initUI() {
        if (editedAddress != null) {
            // The governorate is assigned in onGovernoratesLoaded. The next line shows whatever
            // the field holds at this moment, and shows empty text while it is still null.
            mPresenter.loadGovernorates();
            txtGovern.setText(governorate != null ? (LanguageUtils.isArabic() ? governorate.getNameArabic() : governorate.getName()) : "");
            city = editedAddress.getCity();
            txtCity.setText(city != null ? (LanguageUtils.isArabic() ? city.getNameArabic() : city.getName()) : "");
            editAddressInfo.setText(editedAddress.getAddress());
            editLandmark.setText(editedAddress.getExtraInfo());
            // For example, latitude 30.5 and longitude 31.2 give "30.5,31.2".
            String latLngText = editedAddress.getLatitude()+","+editedAddress.getLongitude();
            this.latLng = new LatLng(editedAddress.getLatitude(),editedAddress.getLongitude());
            // Passes the coordinates to the presenter as text; onAddressSelected is the callback
            // that fills the map label.
            mPresenter.selectAddress(latLngText);
        }

    }

    @Override
    public void onAddressSelected(String address) {
        txtAddressOnMap.setText(address);
    }

    @Override
    public void onAddressAdded() {
        // Closes the form and returns to the screen that opened it.
        finish();
    }

    @Override
    public void onGovernoratesLoaded(List<Governorate> governoratesList) {
        // The loop is wrapped because a missing city or id in the edited address would throw; the
        // error is only printed, and governorate keeps its previous value.
        try {
            for (int index = 0; index < governoratesList.size(); index++) {
                // Only the first governorate whose id equals the city's governorate id is taken.
                // For example, a city with governorate id 4 checked against ids 1, 4, 4 picks the
                // second item.
                if (governoratesList.get(index).getId().equals(editedAddress.getCity().getGovernorateId())) {
                    governorate = governoratesList.get(index);
                    // This is a shared static field, so the cities screen opened later sees this
                    // governorate as its parent.
                    CitiesActivity.parentGovernorate = governorate;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.lyt_govern)
    public void onLytGovernClicked() {
        // Request code 22 identifies this reply in onActivityResult.
        startActivityForResult(new Intent(NewAddressActivity.this, GovernoratesActivity.class), 22);
    }


    // Request codes: 22 = governorate, 23 = city, 24 = address on map
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes fall through and change nothing.
        if (resultCode == RESULT_OK && requestCode == 22) {
            // Gson gives null for a missing extra, which leads to the error branch below.
            governorate = new Gson().fromJson(data.getStringExtra("govern_dto"), Governorate.class);
            if (governorate != null) {
                // A city of another governorate no longer applies.
                if (city != null && !governorate.getId().equals(city.getGovernorateId())) {
                    city = null;
                    txtCity.setText("");
                }
                if (LanguageUtils.isArabic())
                    txtGovern.setText(governorate.getNameArabic());
                else {
                    txtGovern.setText(governorate.getName());
                }
            } else {
                onShowErrorMessage(getString(R.string.please_select_your_governorates));
            }

        } else if (resultCode == RESULT_OK && requestCode == 23) {
            city = new Gson().fromJson(data.getStringExtra("city_dto"), City.class);
            if (city != null) {
                if (LanguageUtils.isArabic())
                    txtCity.setText(city.getNameArabic());
                else {
                    txtCity.setText(city.getName());
                }
            } else {
                onShowErrorMessage(getString(R.string.please_select_your_city));
            }

        } else if (resultCode == RESULT_OK && requestCode == 24) {
            // Both extras come from the map screen; the text is shown, and latLng is kept for
            // saving.
            addressOnMap = data.getStringExtra("address");
            latLng = new Gson().fromJson(data.getStringExtra("latlng"), LatLng.class);
            txtAddressOnMap.setText(addressOnMap);
        }


    }


    @OnClick(R.id.lyt_city)
    public void onLytCityClicked() {
        // A city can only be chosen after a governorate, so the cities screen has a parent to list
        // from.
        if (governorate != null) {
            startActivityForResult(new Intent(NewAddressActivity.this, CitiesActivity.class), 23);
        } else {
            onShowErrorMessage(getString(R.string.please_select_your_governorates));
        }

    }

    @OnClick(R.id.lyt_address_map)
    public void onLytAddressMapClicked() {
        startActivityForResult(new Intent(NewAddressActivity.this, AddressActivity.class), 24);

    }

    @OnClick(R.id.saveAddressBtn)
    public void onSaveAddressBtnClicked() {

        // The checks run in order, so a missing city is reported before empty address text; the
        // landmark may be left empty.
        if (city == null) {
            onShowErrorMessage(getString(R.string.please_select_your_city));
        } else if (editAddressInfo.getText().toString().isEmpty()) {
            onShowErrorMessage(getString(R.string.address_extra_should_fill));
        } else {
            // Edit mode reuses the id of the address passed in, and otherwise a new address is
            // created; onAddressAdded closes the screen once it is called.
            if(editAddress) {
                mPresenter.editCustomerAddress(editedAddress.getId(), editAddressInfo.getText().toString(), editLandmark.getText().toString(), city.getId(), latLng);
            }else {
                mPresenter.addCustomerAddress(editAddressInfo.getText().toString(), editLandmark.getText().toString(), city.getId(), latLng);
            }
        }
    }
}
