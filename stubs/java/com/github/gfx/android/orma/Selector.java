// Stand-in for the ORM's Selector<Model, S> (Orma, not served):
// composes SELECT ... WHERE ... ORDER BY ... LIMIT with the values bound as parameters.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class Selector<Model, S extends Selector<Model, ?>> implements Cloneable {
    final OrmaConnection conn;
    final Where where;
    String orderBy;
    long limit = -1;

    public Selector(OrmaConnection conn) {
        this.conn = conn;
        this.where = new Where();
    }

    public Selector(Selector<Model, ?> other) {
        this.conn = other.conn;
        this.where = new Where(other.where);
        this.orderBy = other.orderBy;
        this.limit = other.limit;
    }

    /** copy of this selector */
    public abstract Selector clone();

    public abstract Schema getSchema();

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    public S where(ColumnDef column, String op, Object value) {
        where.add(column, op, value);
        return self();
    }

    public S orderBy(OrderSpec orderSpec) {
        orderBy = orderBy == null ? orderSpec.toString() : orderBy + ", " + orderSpec;
        return self();
    }

    public S limit(long limit) {
        this.limit = limit;
        return self();
    }

    private Cursor query(long limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", getSchema().getDefaultResultColumns()))
                .append(" FROM ").append(getSchema().getSelectFromTableClause());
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

    @SuppressWarnings("unchecked")
    public List<Model> toList() {
        List<Model> list = new ArrayList<>();
        try (Cursor cursor = query(limit)) {
            while (cursor.moveToNext()) {
                list.add((Model) getSchema().newModelFromCursor(cursor));
            }
        }
        return list;
    }

    /** The first row, or null. */
    @SuppressWarnings("unchecked")
    public Model valueOrNull() {
        try (Cursor cursor = query(1)) {
            return cursor.moveToFirst() ? (Model) getSchema().newModelFromCursor(cursor) : null;
        }
    }

    /** The first row; throws when there is none. */
    public Model value() {
        Model model = valueOrNull();
        if (model == null) {
            throw new NoSuchElementException("no row in " + getSchema().getTableName());
        }
        return model;
    }

    public List<Model> list() {
        return toList();
    }

    public Model first() {
        return valueOrNull();
    }

    public Model firstOrThrow() {
        return value();
    }

    public Model single() {
        return value();
    }

    /** count of the rows that match */
    public int count() {
        String sql = "SELECT COUNT(*) FROM " + getSchema().getSelectFromTableClause() + (where.clause() != null ? " WHERE " + where.clause() : "");
        return (int) DatabaseUtils.longForQuery(conn.db, sql, where.argArray());
    }
}
