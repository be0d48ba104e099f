// Stand-in for the ORM's Selector<Model, S> (com.github.gfx.android.orma.Selector), under its obfuscated name:
// composes SELECT ... WHERE ... ORDER BY ... LIMIT with the values bound as parameters.
package com.b.a.a.a;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class i<Model, S extends i<Model, ?>> implements Cloneable {
    final f conn;
    final Where where;
    String orderBy;
    long limit = -1;

    public i(f conn) {
        this.conn = conn;
        this.where = new Where();
    }

    public i(i<Model, ?> other) {
        this.conn = other.conn;
        this.where = new Where(other.where);
        this.orderBy = other.orderBy;
        this.limit = other.limit;
    }

    /** copy of this selector */
    public abstract i a();

    /** getSchema */
    public abstract h m();

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    /** where(column, op, value) */
    public S a(b_2 column, String op, Object value) {
        where.add(column, op, value);
        return self();
    }

    public S where(b_2 column, String op, Object value) {
        return a(column, op, value);
    }

    /** orderBy */
    public S a(e orderSpec) {
        orderBy = orderBy == null ? orderSpec.toString() : orderBy + ", " + orderSpec;
        return self();
    }

    /** limit */
    public S a(long limit) {
        this.limit = limit;
        return self();
    }

    private Cursor query(long limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", m().f()))
                .append(" FROM ").append(m().e());
        if (where.clause() != null) {
            sql.append(" WHERE ").append(where.clause());
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return conn.db.rawQuery(sql.toString(), where.argArray());
    }

    /** toList */
    @SuppressWarnings("unchecked")
    public List<Model> l() {
        List<Model> list = new ArrayList<>();
        try (Cursor cursor = query(limit)) {
            while (cursor.moveToNext()) {
                list.add((Model) m().a(cursor));
            }
        }
        return list;
    }

    /** valueOrNull: the first row, or null */
    @SuppressWarnings("unchecked")
    public Model i() {
        try (Cursor cursor = query(1)) {
            return cursor.moveToFirst() ? (Model) m().a(cursor) : null;
        }
    }

    /** value: the first row; throws when there is none */
    public Model j() {
        Model model = i();
        if (model == null) {
            throw new NoSuchElementException("no row in " + m().b());
        }
        return model;
    }

    public List<Model> toList() {
        return l();
    }

    public List<Model> list() {
        return l();
    }

    public Model valueOrNull() {
        return i();
    }

    public Model first() {
        return i();
    }

    public Model value() {
        return j();
    }

    public Model firstOrThrow() {
        return j();
    }

    public Model single() {
        return j();
    }

    /** count of the rows that match */
    public int count() {
        String sql = "SELECT COUNT(*) FROM " + m().e() + (where.clause() != null ? " WHERE " + where.clause() : "");
        return (int) DatabaseUtils.longForQuery(conn.db, sql, where.argArray());
    }
}
