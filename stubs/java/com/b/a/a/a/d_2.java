// Stand-in for the ORM's Inserter<Model> (com.github.gfx.android.orma.Inserter), under its obfuscated name:
// runs the schema's INSERT statement with the model bound by the schema.
package com.b.a.a.a;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class d_2<Model> {
    final f conn;
    final h<Model> schema;

    public d_2(f conn, h<Model> schema) {
        this.conn = conn;
        this.schema = schema;
    }

    /** execute: the new row id */
    public long a(Model model) {
        try (SQLiteStatement statement = conn.db.compileStatement(schema.h())) {
            schema.a(statement, model, true);
            return statement.executeInsert();
        }
    }

    public long insert(Model model) {
        return a(model);
    }

    public void insertAll(List<Model> models) {
        for (Model model : models) {
            a(model);
        }
    }
}
