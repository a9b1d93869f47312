/*
 * Stand-in for Fabric (io.fabric.sdk.android), a crash-reporting service: with() takes the kits and
 * reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric sInstance;

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        sInstance = new Fabric();
        return sInstance;
    }

    public static boolean isInitialized() {
        return sInstance != null;
    }
}
