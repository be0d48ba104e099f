// Stands for the Play services method that unregisters a location callback (not served): a plain stand-in
// holding the client and the callback's key.
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.v;

public final class m {
    final b_2 client;
    final v.ListenerKey<d> key;

    public m(b_2 client, v.ListenerKey<d> key) {
        this.client = client;
        this.key = key;
    }
}
