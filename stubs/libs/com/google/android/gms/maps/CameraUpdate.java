/*
 * Stand-in for Google Maps (com.google.android.gms.maps.CameraUpdate), a map renderer on Google Play services that cannot be had here:
 * a move of the camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
