// Stand-in for the ORM's ColumnDef<Model, T> (Orma, not served).
package com.github.gfx.android.orma;


public abstract class ColumnDef<Model, T> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTO_VALUE = 2;
    public static final int AUTOINCREMENT = 4;
    public static final int NULLABLE = 8;
    public static final int INDEXED = 16;

    final String name;

    /** the type, storage type and flags are already spelled out in the schema's own CREATE statements */
    public ColumnDef(Schema<Model> schema, String name, Class<T> type, String storageType, int flags) {
        // Keeps only the name; Orma's ColumnDef also keeps the schema, type, storageType and
        // flags.
        this.name = name;
    }

    /** The escaped column name. */
    public String getQualifiedName() {
        return '`' + name + '`';
    }
}
