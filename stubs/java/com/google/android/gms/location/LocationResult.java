// Stands for com.google.android.gms.location.LocationResult (Play services, not served): a plain stand-in;
// field b is the locations.
package com.google.android.gms.location;

import android.location.Location;
import java.util.List;

public final class LocationResult {
    public final List<Location> b;

    LocationResult(List<Location> locations) {
        this.b = locations;
    }
}
