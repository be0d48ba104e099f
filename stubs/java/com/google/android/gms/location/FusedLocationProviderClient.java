// Stands for com.google.android.gms.location.FusedLocationProviderClient (Play services, which needs Google's
// services on a device): a plain stand-in handing on to android.location.LocationManager, so a location set
// on this machine reaches the app. doRead(LastLocationCall) is getLastLocation, doRegisterEventListener is
// requestLocationUpdates and removeLocationUpdates removes a callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location among the enabled providers, or null. */
    public Task<Location> doRead(LastLocationCall call) {
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        return new Task<>(last);
    }

    /**
     * Delivers the locations of the enabled providers to the callback on the holder's looper, as one stream:
     * the passive provider, which hands on the other providers' fixes a second time, is left out.
     */
    public void doRegisterEventListener(RegisterLocationUpdatesMethod register, UnregisterLocationUpdatesMethod unregister) {
        LocationCallback callback = register.holder.getListener();
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Only interval is read, so priority and fastestInterval are ignored and every enabled
        // provider runs; Play services weighs accuracy by priority and caps the rate with
        // fastestInterval.
        long interval = register.request.getRequest().interval;
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            locationManager.requestLocationUpdates(provider, interval, 0f, listener, register.holder.getLooper());
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
    }
}
