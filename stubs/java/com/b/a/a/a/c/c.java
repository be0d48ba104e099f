// Stand-in for the ORM's internal.Schemas registry (com.github.gfx.android.orma.internal.Schemas), under its obfuscated name.
package com.b.a.a.a.c;

import com.b.a.a.a.h;

public final class c {
    /** register: the schemas are handed to the connection by the database class, so this only returns it */
    public static <T extends h> T a(T schema) {
        return schema;
    }
}
