// Stands for com.google.android.gms.location.LocationCallback (Play services, not served): a plain stand-in;
// a() is onLocationResult.
package com.google.android.gms.location;

public abstract class d {
    public void a(LocationResult result) {
    }
}
