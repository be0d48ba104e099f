// Stands for the Play services location internal that wraps a LocationRequest for registration (not
// served): a plain stand-in; a() wraps.
package com.google.android.gms.c;

import com.google.android.gms.location.LocationRequest;

public final class ar {
    private final LocationRequest request;

    private ar(LocationRequest request) {
        this.request = request;
    }

    public static ar a(LocationRequest request) {
        return new ar(request);
    }

    public LocationRequest getRequest() {
        return request;
    }
}
