// Stands for com.google.android.gms.location.FusedLocationProviderClient (Play services, which needs Google's
// services on a device): a plain stand-in handing on to android.location.LocationManager, so a location set
// on this machine reaches the app. a(k) is getLastLocation, a(l, m) is requestLocationUpdates and
// removeLocationUpdates(d) removes a callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import com.google.android.gms.d.Task;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final LocationManager locationManager;
    private final Map<d, LocationListener> listeners = new HashMap<>();

    public b_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location among the enabled providers, or null. */
    public Task<Location> a(k call) {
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
    public void a(l register, m unregister) {
        d callback = register.holder.getListener();
        LocationListener listener = location -> callback.a(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        long interval = register.request.getRequest().b;
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            locationManager.requestLocationUpdates(provider, interval, 0f, listener, register.holder.getLooper());
        }
    }

    public void removeLocationUpdates(d callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
    }
}
