// Stand-in for the ORM's migration.OrmaMigration (Orma, not served): only its Builder, which the callers reach
// through the database builder's migrationBuilder.
package com.github.gfx.android.orma.migration;

import android.content.Context;

public final class OrmaMigration {
    private OrmaMigration() {
    }

    public static class Builder {
        public final Context context;
        public String schemaHash;
        public TraceListener traceListener;

        public Builder(Context context) {
            this.context = context;
        }

        public MigrationEngine build() {
            // Orma's build() returns an OrmaMigration that also runs manual steps; this builds
            // only a schema-diff engine.
            return new SchemaDiffMigration(context, schemaHash, traceListener);
        }
    }
}
