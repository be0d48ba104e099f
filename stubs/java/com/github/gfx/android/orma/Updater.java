// Stand-in for the ORM's Updater<Model, U> (Orma, not served):
// UPDATE with the values of contents and the where clauses bound as parameters.
package com.github.gfx.android.orma;

import android.content.ContentValues;

public abstract class Updater<Model, U extends Updater<Model, ?>> {
    final OrmaConnection conn;
    final Where where = new Where();
    /** the column values to set */
    protected final ContentValues contents = new ContentValues();

    public Updater(OrmaConnection conn) {
        this.conn = conn;
    }

    public abstract Schema getSchema();

    @SuppressWarnings("unchecked")
    public U where(ColumnDef column, String op, Object value) {
        where.add(column, op, value);
        return (U) this;
    }

    /** The number of rows updated. */
    public int execute() {
        return conn.db.update(getSchema().getEscapedTableName(), contents, where.clause(), where.argArray());
    }
}
