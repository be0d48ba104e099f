// Stand-in for the ORM's migration.TraceListener (com.github.gfx.android.orma.migration.TraceListener), under its obfuscated name.
package com.b.a.a.a.d;

import android.util.Log;

public interface i {
    /** EMPTY */
    i a = (format, args) -> { };
    /** LOGCAT */
    i b = (format, args) -> Log.i("Orma", String.format(format, args));

    void a(String format, Object... args);
}
