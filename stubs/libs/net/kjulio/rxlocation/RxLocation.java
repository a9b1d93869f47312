/*
 * Stand-in for RxLocation (net.kjulio.rxlocation), which no registry serves: the phone's location
 * fixes from android.location.LocationManager, as an Observable that runs until disposed.
 */
package net.kjulio.rxlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

public class RxLocation {

    public static Observable<Location> locationUpdates(Context context, LocationRequest request) {
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            try {
                Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null) emitter.onNext(last);
                // Only GPS and the request's interval are used here. The library asks the Play
                // services fused provider with the whole LocationRequest, priority included.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, listener, Looper.getMainLooper());
                emitter.setCancellable(() -> manager.removeUpdates(listener));
            } catch (SecurityException e) {
                emitter.onError(e);
            }
        });
    }
}
