// Stand-in for the ORM's Schema<Model> (Orma, not served).
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public interface Schema<Model> {
    Class<Model> getModelClass();

    /** Reads one row whose columns are in getDefaultResultColumns() order. */
    Object newModelFromCursor(Cursor cursor);

    /** Binds the model to the statement of getInsertStatement(). */
    void bindArgs(SQLiteStatement statement, Model model, boolean withoutAutoId);

    Object[] convertToArgs(Model model, boolean withoutAutoId);

    String getTableName();

    String getEscapedTableName();

    String getEscapedTableAlias();

    String getSelectFromTableClause();

    String[] getDefaultResultColumns();

    String getCreateTableStatement();

    String getInsertStatement();

    List<String> getCreateIndexStatements();
}
