// Stand-in for the ORM's internal.Schemas registry (Orma, not served).
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

public final class Schemas {
    /** The schemas are handed to the connection by the database class, so this only returns it */
    public static <T extends Schema> T register(T schema) {
        return schema;
    }
}
