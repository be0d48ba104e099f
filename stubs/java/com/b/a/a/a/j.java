// Stand-in for the ORM's Updater<Model, U> (com.github.gfx.android.orma.Updater), under its obfuscated name:
// UPDATE with the values of a and the where clauses bound as parameters.
package com.b.a.a.a;

import android.content.ContentValues;

public abstract class j<Model, U extends j<Model, ?>> {
    final f conn;
    final Where where = new Where();
    /** the column values to set */
    protected final ContentValues a = new ContentValues();

    public j(f conn) {
        this.conn = conn;
    }

    /** getSchema */
    public abstract h m();

    @SuppressWarnings("unchecked")
    public U a(b_2 column, String op, Object value) {
        where.add(column, op, value);
        return (U) this;
    }

    public U where(b_2 column, String op, Object value) {
        return a(column, op, value);
    }

    /** execute: the number of rows updated */
    public int a() {
        return conn.db.update(m().c(), a, where.clause(), where.argArray());
    }

    public int execute() {
        return a();
    }
}
