/*
 * Stand-in for Google Maps (com.google.android.gms.maps.GoogleMap), a map renderer on Google Play services that cannot be had here:
 * keeps the camera's target and zoom, the markers and the UI settings, and draws no tiles.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings mUiSettings = new UiSettings();
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private int mMapType = MAP_TYPE_NORMAL;

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        mCameraPosition = update.position;
    }

    public MarkerOptions addMarker(MarkerOptions options) {
        mMarkers.add(options);
        return options;
    }

    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }
}
