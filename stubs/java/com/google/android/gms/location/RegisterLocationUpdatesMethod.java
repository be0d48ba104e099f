// Stands for the Play services method that registers a location callback (not served): a plain stand-in
// holding the callback's ListenerHolder and the wrapped request.
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.internal.LocationRequestInternal;

public final class RegisterLocationUpdatesMethod {
    final ListenerHolder<LocationCallback> holder;
    final LocationRequestInternal request;

    public RegisterLocationUpdatesMethod(ListenerHolder<LocationCallback> holder, LocationRequestInternal request, ListenerHolder<LocationCallback> sameHolder) {
        this.holder = holder;
        this.request = request;
    }
}
