// Stands for com.google.android.gms.location.LocationRequest (Play services, not served): a plain stand-in
// with the real defaults.
package com.google.android.gms.location;

public final class LocationRequest {
    public int priority = 102;
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public boolean explicitFastestInterval = false;
}
