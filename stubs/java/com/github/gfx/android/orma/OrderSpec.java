// Stand-in for the ORM's OrderSpec<Model> (Orma, not served).
package com.github.gfx.android.orma;


public class OrderSpec<Model> {
    public static final String DESC = "DESC";

    final ColumnDef<Model, ?> column;
    final String ordering;

    public OrderSpec(ColumnDef<Model, ?> column, String ordering) {
        this.column = column;
        this.ordering = ordering;
    }

    @Override
    public String toString() {
        return column.getQualifiedName() + " " + ordering;
    }
}
