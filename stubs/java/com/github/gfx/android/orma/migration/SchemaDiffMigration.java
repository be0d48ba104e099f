// Stand-in for the ORM's migration.SchemaDiffMigration (Orma, not served).
// It creates the tables (and their indexes) that the database does not hold yet, from each schema's own SQL.
package com.github.gfx.android.orma.migration;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.Schema;

import java.util.List;

public class SchemaDiffMigration implements MigrationEngine {
    final Context context;
    final String schemaHash;
    final TraceListener trace;

    public SchemaDiffMigration(Context context, String schemaHash, TraceListener trace) {
        this.context = context;
        this.schemaHash = schemaHash;
        this.trace = trace;
    }

    @Override
    public void start(SQLiteDatabase db, List<? extends Schema<?>> schemas) {
        db.beginTransaction();
        try {
            for (Schema<?> schema : schemas) {
                // An existing table is skipped even if its columns changed, and schemaHash is
                // never read; Orma's SchemaDiffMigration rebuilds changed tables.
                if (DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                        new String[]{schema.getTableName()}) > 0) {
                    continue;
                }
                trace.onTrace("%s", schema.getCreateTableStatement());
                db.execSQL(schema.getCreateTableStatement());
                for (String index : schema.getCreateIndexStatements()) {
                    trace.onTrace("%s", index);
                    db.execSQL(index);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
