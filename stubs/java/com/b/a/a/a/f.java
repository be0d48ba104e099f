// Stand-in for the ORM's OrmaConnection (com.github.gfx.android.orma.OrmaConnection), under its obfuscated name,
// on android.database.sqlite: it opens the database that the builder names and lets the builder's
// migration engine create the schemas' tables.
package com.b.a.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class f {
    final SQLiteDatabase db;
    final List<h<?>> schemas;

    public f(g<?> builder, List<h<?>> schemas) {
        this.schemas = schemas;
        this.db = builder.a.openOrCreateDatabase(builder.a(), Context.MODE_PRIVATE, null);
        builder.d.a(db, schemas);
    }

    /** transactionSync */
    public void a(Runnable task) {
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
