/*
 * Shows a contact screen with a map that cannot be moved, one marker at a fixed point, buttons
 * that open the links held in the shared Client.settings object, and a phone label that opens the
 * dialer. ButterKnife binds the views in onCreate before any listener is attached. The map is set
 * up only after the map fragment delivers it asynchronously, with initMap handing it on to
 * showMap.
 */
package com.selbevex.xec.ui.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selbevex.xec.Client;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.ToolbarActivity;

public class ContactUsActivity extends ToolbarActivity {

    @BindView(R.id.btn_twitter)
    ImageButton btnTwitter;
    @BindView(R.id.btn_facebook)
    ImageButton btnFacebook;
    @BindView(R.id.btn_website)
    ImageButton btnWebsite;
    @BindView(R.id.txt_phone)
    TextView txtPhone;

    /**
     * Null until the getMapAsync callback runs; showMap is only called from that callback, so it
     * never sees this field unset.
     */
    GoogleMap map;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listener setup below, which dereferences the bound buttons
        // and label.
        ButterKnife.bind(this);

        initToolbar(R.string.contact_txt_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        initMap();

        btnTwitter.setOnClickListener(v -> openWebPage(Client.settings.getTwitterLink() + ""));
        btnFacebook.setOnClickListener(v -> openWebPage(Client.settings.getFacebookURL() + ""));
        btnWebsite.setOnClickListener(v -> openWebPage(Client.settings.getWebsiteLink() + ""));

        // The number dialed is whatever text the label shows at click time; ACTION_DIAL only opens
        // the dialer with it filled in, so no call permission is needed.
        txtPhone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + txtPhone.getText().toString()));
            startActivity(intent);
        });
    }

    private void initMap() {
        // Assumes the layout has a MapFragment under R.id.map; the cast and the getMapAsync call
        // depend on it.
        MapFragment fragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
        fragment.getMapAsync(googleMap -> {
            map = googleMap;
            showMap();
        });
    }

    private void showMap() {
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // With all gestures off, users cannot pan or zoom away from the marker, so the map acts as
        // a fixed picture.
        map.getUiSettings().setAllGesturesEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        LatLng latLng = new LatLng(29.970267, 31.285908);
        map.addMarker(new MarkerOptions().position(latLng)
                .title(getString(R.string.app_name)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pin_selected)));
        // The camera targets the marker at zoom 15; animateCamera moves there from the default
        // view instead of jumping.
        CameraPosition cameraPosition = new CameraPosition.Builder().zoom(15.0f).target(latLng).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    /**
     * The string is parsed as given, so each settings link must be a full URL for a browser to
     * handle it.
     */
    private void openWebPage(String url) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(webIntent);
    }
}
