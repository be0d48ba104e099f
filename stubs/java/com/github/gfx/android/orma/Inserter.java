// Stand-in for the ORM's Inserter<Model> (Orma, not served):
// runs the schema's INSERT statement with the model bound by the schema.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class Inserter<Model> {
    final OrmaConnection conn;
    final Schema<Model> schema;

    public Inserter(OrmaConnection conn, Schema<Model> schema) {
        this.conn = conn;
        this.schema = schema;
    }

    /** The new row id. */
    public long execute(Model model) {
        // Compiles the statement again on every call; Orma's Inserter compiles it once and reuses
        // it.
        try (SQLiteStatement statement = conn.db.compileStatement(schema.getInsertStatement())) {
            schema.bindArgs(statement, model, true);
            return statement.executeInsert();
        }
    }

    public long insert(Model model) {
        return execute(model);
    }

    public void insertAll(List<Model> models) {
        for (Model model : models) {
            execute(model);
        }
    }
}
