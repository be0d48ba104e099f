// Stand-in for the ORM's Deleter<Model, D> (Orma, not served):
// DELETE with the where clauses bound as parameters.
package com.github.gfx.android.orma;


public abstract class Deleter<Model, D extends Deleter<Model, ?>> {
    final OrmaConnection conn;
    final Where where = new Where();

    public Deleter(OrmaConnection conn) {
        this.conn = conn;
    }

    public abstract Schema getSchema();

    @SuppressWarnings("unchecked")
    public D where(ColumnDef column, String op, Object value) {
        where.add(column, op, value);
        return (D) this;
    }

    /** The number of rows deleted. */
    public int execute() {
        return conn.db.delete(getSchema().getEscapedTableName(), where.clause(), where.argArray());
    }
}
