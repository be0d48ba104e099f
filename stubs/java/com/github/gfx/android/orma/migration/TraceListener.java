// Stand-in for the ORM's migration.TraceListener (Orma, not served).
package com.github.gfx.android.orma.migration;

import android.util.Log;

public interface TraceListener {
    TraceListener EMPTY = (format, args) -> { };
    TraceListener LOGCAT = (format, args) -> Log.i("Orma", String.format(format, args));

    void onTrace(String format, Object... args);
}
