// Stand-in for the ORM's OrmaDatabaseBuilderBase<T> (com.github.gfx.android.orma.OrmaDatabaseBuilderBase), under its obfuscated name.
package com.b.a.a.a;

import android.content.Context;

public abstract class g<T extends g<?>> {
    /** context */
    public final Context a;
    /** migration engine */
    public com.b.a.a.a.d.c d;
    /** trace */
    public boolean g;
    /** trace listener */
    public com.b.a.a.a.d.i h;
    /** migration builder, used instead of d when set */
    public com.b.a.a.a.d.f j;

    public g(Context context) {
        this.a = context.getApplicationContext();
    }

    /** getSchemaHash; the project's builder returns the database name here */
    protected String a() {
        return a.getPackageName() + ".orma.db";
    }
}
