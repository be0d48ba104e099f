// Stand-in for the ORM's OrderSpec<Model> (com.github.gfx.android.orma.OrderSpec), under its obfuscated name.
package com.b.a.a.a;

public class e<Model> {
    public static final String b = "DESC";

    final b_2<Model, ?> column;
    final String ordering;

    public e(b_2<Model, ?> column, String ordering) {
        this.column = column;
        this.ordering = ordering;
    }

    @Override
    public String toString() {
        return column.b() + " " + ordering;
    }
}
