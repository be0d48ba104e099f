// Stands for the Play services method that unregisters a location callback (not served): a plain stand-in
// holding the client and the callback's key.
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class UnregisterLocationUpdatesMethod {
    final FusedLocationProviderClient client;
    final ListenerHolder.ListenerKey<LocationCallback> key;

    public UnregisterLocationUpdatesMethod(FusedLocationProviderClient client, ListenerHolder.ListenerKey<LocationCallback> key) {
        this.client = client;
        this.key = key;
    }
}
