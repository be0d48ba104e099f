// Stand-in for the ORM's migration.OrmaMigration.Builder; the callers never name it (they use the builder's field j).
package com.b.a.a.a.d;

public class f {
    public final android.content.Context context;
    /** schemaHash */
    public String d;
    /** trace listener */
    public i e;

    public f(android.content.Context context) {
        this.context = context;
    }

    /** build */
    public c a() {
        return new g(context, d, e);
    }
}
