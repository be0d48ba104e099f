// Stand-in for the ORM's OrmaConnection (Orma, not served),
// on android.database.sqlite: it opens the database that the builder names and lets the builder's
// migration engine create the schemas' tables.
package com.github.gfx.android.orma;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class OrmaConnection {
    final SQLiteDatabase db;
    final List<Schema<?>> schemas;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> builder, List<Schema<?>> schemas) {
        this.schemas = schemas;
        this.db = builder.context.openOrCreateDatabase(builder.getSchemaHash(), Context.MODE_PRIVATE, null);
        builder.migrationEngine.start(db, schemas);
    }

    public void transactionSync(Runnable task) {
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
