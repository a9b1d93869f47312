/*
 * Stand-in for Google Maps (com.google.android.gms.maps.model.BitmapDescriptor and BitmapDescriptorFactory), a map renderer on Google Play services that cannot be had here:
 * a marker's icon, kept as its drawable id.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
