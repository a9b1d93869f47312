/*
 * Stand-in for Google Maps (com.google.android.gms.maps.OnMapReadyCallback), a map renderer on Google Play services that cannot be had here:
 * told when the map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
