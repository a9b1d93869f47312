/*
 * Stand-in for Google Maps (com.google.android.gms.maps.model.BitmapDescriptor), a map renderer on Google Play services that cannot be had here:
 * a marker's icon, kept as its drawable id.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
