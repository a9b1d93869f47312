/*
 * Computes metres between two latitude/longitude points with Location.distanceBetween.
 */
package com.selbevex.xec.util;

import android.location.Location;

public class LocationUtils {

    /**
     * The distance in metres between two points.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // One slot receives only the distance, not the bearings.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
