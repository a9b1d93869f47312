/*
 * Stand-in for Google Maps (com.google.android.gms.maps.CameraUpdate and CameraUpdateFactory), a map renderer on Google Play services that cannot be had here:
 * a move of the camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
