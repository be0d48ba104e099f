// Stands for the Play services method that registers a location callback (not served): a plain stand-in
// holding the callback's ListenerHolder and the wrapped request.
package com.google.android.gms.location;

import com.google.android.gms.c.ar;
import com.google.android.gms.common.api.internal.v;

public final class l {
    final v<d> holder;
    final ar request;

    public l(v<d> holder, ar request, v<d> sameHolder) {
        this.holder = holder;
        this.request = request;
    }
}
