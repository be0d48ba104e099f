// Stand-in for the ORM's Deleter<Model, D> (com.github.gfx.android.orma.Deleter), under its obfuscated name:
// DELETE with the where clauses bound as parameters.
package com.b.a.a.a;

public abstract class c_2<Model, D extends c_2<Model, ?>> {
    final f conn;
    final Where where = new Where();

    public c_2(f conn) {
        this.conn = conn;
    }

    /** getSchema */
    public abstract h m();

    @SuppressWarnings("unchecked")
    public D a(b_2 column, String op, Object value) {
        where.add(column, op, value);
        return (D) this;
    }

    public D where(b_2 column, String op, Object value) {
        return a(column, op, value);
    }

    /** execute: the number of rows deleted */
    public int a() {
        return conn.db.delete(m().c(), where.clause(), where.argArray());
    }

    public int execute() {
        return a();
    }
}
