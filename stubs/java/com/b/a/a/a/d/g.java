// Stand-in for the ORM's migration.SchemaDiffMigration (com.github.gfx.android.orma.migration.SchemaDiffMigration), under its obfuscated name.
// It creates the tables (and their indexes) that the database does not hold yet, from each schema's own SQL.
package com.b.a.a.a.d;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.b.a.a.a.h;

import java.util.List;

public class g implements c {
    final Context context;
    final String schemaHash;
    final i trace;

    public g(Context context, String schemaHash, i trace) {
        this.context = context;
        this.schemaHash = schemaHash;
        this.trace = trace;
    }

    @Override
    public void a(SQLiteDatabase db, List<? extends h<?>> schemas) {
        db.beginTransaction();
        try {
            for (h<?> schema : schemas) {
                if (DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                        new String[]{schema.b()}) > 0) {
                    continue;
                }
                trace.a("%s", schema.g());
                db.execSQL(schema.g());
                for (String index : schema.i()) {
                    trace.a("%s", index);
                    db.execSQL(index);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
