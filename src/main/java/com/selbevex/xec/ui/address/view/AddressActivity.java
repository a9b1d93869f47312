/*
 * Lets the user pick a point on a map and returns it as the result of this screen. The map loads
 * asynchronously; once it is ready, a single high-accuracy location fix centres the camera, and
 * the my-location button later re-centres on that same fix. Pressing confirm reads the camera
 * centre, formats it as "lat,lng" and hands it to the presenter. When onAddressSelected is called,
 * it locks the map and finishes with the address text and JSON coordinates as extras. The location
 * subscription is held so onDestroy can dispose it.
 */
package com.selbevex.xec.ui.address.view;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.City;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.ui.address.presenter.AddressPresenter;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import net.kjulio.rxlocation.RxLocation;

public class AddressActivity extends ToolbarActivity implements AddressView {

    /**
     * Static so other screens can read it; AddressConfirmActivity uses its id when saving an
     * address. It is not assigned in this class.
     */
    public static City selectedCity;

    @BindView(R.id.ed_search)
    EditText edSearchQuery;

    @BindView(R.id.btn_my_location)
    ImageButton btnMyLocation;

    @BindView(R.id.lyt_address_info)
    View lytAddressInfo;

    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.ed_address_info)
    EditText edAddressInfo;

    @BindView(R.id.btn_confirm)
    Button btnSelectConfirm;

    private AddressPresenter mPresenter;

    private boolean shouldFinish;

    /**
     * Null until getMapAsync delivers the map, so the confirm handler checks it before use.
     */
    GoogleMap googleMap;

    /**
     * Set only by the location callback in showMap, which runs after googleMap is assigned, so
     * goToMyLocation never meets a null map when reached through this field.
     */
    Location lastLocation;
    /**
     * One-shot location subscription, kept so onDestroy can dispose it if no fix has arrived yet.
     */
    private Disposable mLocation;

    LatLng selectedLatLng;

    private String mSelectedAddress;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPresenter = new AddressPresenter(this);
        initToolbar(R.string.address_txt_add_address_title);

        removeBackNavigation();

        showBasketMenuItem(false);

        initMap();

        btnMyLocation.setOnClickListener(view -> {
            // Until the first fix arrives, the click does nothing.
            if (lastLocation != null) goToMyLocation(lastLocation);
        });

        btnSelectConfirm.setOnClickListener(view -> {
            if (googleMap == null) return;
            btnSelectConfirm.setTag(R.id.id_address_select_confirm, 2);

            // The camera centre is the chosen point, so the user selects a place by panning the
            // map under the screen centre.
            selectedLatLng = googleMap.getCameraPosition().target;
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, and %f
            // prints six decimals, so 30.0444, 31.2357 becomes "30.044400,31.235700".
            String latLng = String.format(Locale.ENGLISH, "%1$f,%2$f", selectedLatLng.latitude, selectedLatLng.longitude);
            mPresenter.selectAddress(latLng);
        });
    }

    private void initMap() {

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            showMap();
        });
    }

    private void showMap() {
        // The built-in button is disabled because btnMyLocation does the same job from
        // lastLocation.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // firstElement takes one update and ends the stream, so the camera is centred once rather
        // than following the user; errors are shown through Utils.showError.
        mLocation = RxLocation.locationUpdates(this, request)
                .firstElement()
                .subscribe(location -> {
                    lastLocation = location;
                    goToMyLocation(lastLocation);
                }, e -> Utils.showError(this, e));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocation != null) mLocation.dispose();
    }

    private void goToMyLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Zoom 15 is applied on every re-centre, replacing whatever zoom the user had chosen.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .zoom(15)
                .target(latLng)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onGovernoratesLoaded(List<Governorate> governorateList) {

    }

    @Override
    public void onAddressSelected(String address) {

        this.mSelectedAddress = address;
        // Gestures are turned off so the camera target cannot change while the screen closes.
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        // The launching intent is reused as the result, so its existing extras come back too,
        // alongside "address" and "latlng", where latlng is selectedLatLng serialized by Gson as
        // JSON.
        Intent intent = getIntent();
        intent.putExtra("address", address);
        intent.putExtra("latlng", new Gson().toJson(selectedLatLng));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressAdded() {
        finish();
    }
}
