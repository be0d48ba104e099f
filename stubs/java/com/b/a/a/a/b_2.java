// Stand-in for the ORM's ColumnDef<Model, T> (com.github.gfx.android.orma.ColumnDef), under its obfuscated name.
package com.b.a.a.a;

public abstract class b_2<Model, T> {
    /** PRIMARY_KEY */
    public static final int a = 1;
    /** AUTO_VALUE */
    public static final int b = 2;
    /** AUTOINCREMENT */
    public static final int c = 4;
    /** NULLABLE */
    public static final int d = 8;
    /** INDEXED */
    public static final int e = 16;

    final String name;

    /** the type, storage type and flags are already spelled out in the schema's own CREATE statements */
    public b_2(h<Model> schema, String name, Class<T> type, String storageType, int flags) {
        this.name = name;
    }

    /** getQualifiedName: the escaped column name */
    public String b() {
        return '`' + name + '`';
    }
}
