// Part of the ORM stand-in: the where clauses that Selector, Updater and Deleter share (the real library's
// internal where-clause holder); the callers never name it.
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.List;

class Where {
    final StringBuilder where = new StringBuilder();
    final List<String> args = new ArrayList<>();

    Where() {
    }

    Where(Where other) {
        where.append(other.where);
        args.addAll(other.args);
    }

    /** adds "column op ?" joined by AND, with the value bound as a parameter */
    void add(ColumnDef<?, ?> column, String op, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(column.getQualifiedName()).append(' ').append(op).append(" ?");
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
    }

    String clause() {
        return where.length() > 0 ? where.toString() : null;
    }

    String[] argArray() {
        return args.toArray(new String[0]);
    }
}
