// Stand-in for the ORM's Schema<Model> (com.github.gfx.android.orma.Schema), under its obfuscated name.
package com.b.a.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public interface h<Model> {
    /** getModelClass */
    Class<Model> a();

    /** newModelFromCursor: reads one row whose columns are in f() order */
    Object a(Cursor cursor);

    /** bindArgs for the statement of h() */
    void a(SQLiteStatement statement, Model model, boolean withoutAutoId);

    /** convertToArgs */
    Object[] a(Model model, boolean withoutAutoId);

    /** getTableName */
    String b();

    /** getEscapedTableName */
    String c();

    /** getEscapedTableAlias */
    String d();

    /** getSelectFromTableClause */
    String e();

    /** getDefaultResultColumns */
    String[] f();

    /** getCreateTableStatement */
    String g();

    /** getInsertStatement */
    String h();

    /** getCreateIndexStatements */
    List<String> i();
}
