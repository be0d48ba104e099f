// Stands for the Play services location internal that wraps a LocationRequest for registration (not
// served): a plain stand-in.
package com.google.android.gms.location.internal;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestInternal {
    private final LocationRequest request;

    private LocationRequestInternal(LocationRequest request) {
        this.request = request;
    }

    public static LocationRequestInternal create(LocationRequest request) {
        return new LocationRequestInternal(request);
    }

    public LocationRequest getRequest() {
        return request;
    }
}
