// Stands for com.google.android.gms.location.LocationRequest (Play services, not served): a plain stand-in
// whose fields a, b, c, d are priority, interval, fastest interval and explicit fastest interval, with the
// real defaults.
package com.google.android.gms.location;

public final class LocationRequest {
    public int a = 102;
    public long b = 3600000L;
    public long c = 600000L;
    public boolean d = false;
}
