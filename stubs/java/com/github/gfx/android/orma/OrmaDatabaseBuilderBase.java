// Stand-in for the ORM's OrmaDatabaseBuilderBase<T> (Orma, not served).
package com.github.gfx.android.orma;

import com.github.gfx.android.orma.migration.MigrationEngine;
import com.github.gfx.android.orma.migration.OrmaMigration;
import com.github.gfx.android.orma.migration.TraceListener;
import android.content.Context;

public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {
    public final Context context;
    public MigrationEngine migrationEngine;
    /**
     * OrmaConnection here never reads trace or traceListener, so no statement is logged; Orma logs
     * each SQL statement when trace is on.
     */
    public boolean trace;
    public TraceListener traceListener;
    /** used instead of migrationEngine when set */
    public OrmaMigration.Builder migrationBuilder;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The project's builder returns the database name here. */
    protected String getSchemaHash() {
        return context.getPackageName() + ".orma.db";
    }
}
