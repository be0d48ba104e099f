// Stands for com.google.android.gms.location.LocationCallback (Play services, not served): a plain stand-in.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
