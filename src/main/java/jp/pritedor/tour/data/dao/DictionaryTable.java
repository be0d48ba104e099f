/*
 * Maps the Dictionary table to DictionaryEntity for Orma. One column order is kept across
 * allColumns, the cursor reader and both binders: url, updateTime, updateTimeBefore, then id. id
 * is an AUTOINCREMENT key that the INSERT leaves out, so SQLite assigns it. The withoutAutoId flag
 * decides whether the binders also supply id.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class DictionaryTable implements Schema {
    public static final DictionaryTable INSTANCE = Schemas.register(new DictionaryTable());
    private final String tableAlias = null;

    public static final String TABLE_NAME = "Dictionary";

    /**
     * INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids on insert.
     */
    public final ColumnDef<DictionaryEntity, Integer> id = new ColumnDef<DictionaryEntity, Integer>(this, "id", Integer.TYPE, "INTEGER", ColumnDef.AUTOINCREMENT | (ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE)) {
    };

    /**
     * The only nullable column. It is read with isNull and bound with bindNull.
     */
    public final ColumnDef<DictionaryEntity, String> url = new ColumnDef<DictionaryEntity, String>(this, "url", String.class, "TEXT", ColumnDef.NULLABLE) {
    };

    public final ColumnDef<DictionaryEntity, Long> updateTime = new ColumnDef<DictionaryEntity, Long>(this, "updateTime", Long.TYPE, "INTEGER", 0) {
    };
    public final ColumnDef<DictionaryEntity, Long> updateTimeBefore = new ColumnDef<DictionaryEntity, Long>(this, "updateTimeBefore", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Order here is the cursor order in newModelFromCursor: url at 0, updateTime at 1,
     * updateTimeBefore at 2 and id at 3.
     */
    private final String[] allColumns = new String[] { url.getQualifiedName(), updateTime.getQualifiedName(), updateTimeBefore.getQualifiedName(), id.getQualifiedName() };

    public DictionaryTable() {
    }

    public final Class<DictionaryEntity> getModelClass() {
        return DictionaryEntity.class;
    }

    /**
     * Reads a row selected with getDefaultResultColumns() by fixed index. Only url is
     * null-checked, because the other three columns are NOT NULL or the key.
     */
    public final Object newModelFromCursor(Cursor cursor) {
        int first = 0;
        DictionaryEntity webDictionary = new DictionaryEntity();
        webDictionary.url = cursor.isNull(first) ? null : cursor.getString(first);
        int column = 1;
        webDictionary.updateTime = cursor.getLong(column);
        column = 2;
        webDictionary.updateTimeBefore = cursor.getLong(column);
        column = 3;
        webDictionary.id = cursor.getInt(column);
        return webDictionary;
    }

    /**
     * When withoutAutoId is true, only the three parameters of the INSERT from
     * getInsertStatement() are bound. Otherwise id is also bound as parameter 4.
     */
    public final void bindArgs(SQLiteStatement statement, Object model, boolean withoutAutoId) {
        DictionaryEntity webDictionary = (DictionaryEntity) model;
        if (webDictionary.url != null) {
            statement.bindString(1, webDictionary.url);
        } else {
            statement.bindNull(1);
        }
        statement.bindLong(2, webDictionary.updateTime);
        statement.bindLong(3, webDictionary.updateTimeBefore);
        if (!withoutAutoId) {
            statement.bindLong(4, webDictionary.id);
        }
    }

    /**
     * Same order as bindArgs, but 0-based. For example, withoutAutoId true gives size 3 holding
     * {url, updateTime, updateTimeBefore}, and false gives size 4 with the boxed id last. A null
     * url stays a null slot.
     */
    public final Object[] convertToArgs(Object model, boolean withoutAutoId) {
        DictionaryEntity webDictionary = (DictionaryEntity) model;
        int size = 3;
        if (!withoutAutoId) {
            size++;
        }
        Object[] args = new Object[size];
        if (webDictionary.url != null) {
            args[0] = webDictionary.url;
        }
        args[1] = Long.valueOf(webDictionary.updateTime);
        args[2] = Long.valueOf(webDictionary.updateTimeBefore);
        if (!withoutAutoId) {
            args[3] = Integer.valueOf(webDictionary.id);
        }
        return args;
    }

    public final String getTableName() {
        return TABLE_NAME;
    }

    public final String getEscapedTableName() {
        return "`Dictionary`";
    }

    public final String getEscapedTableAlias() {
        return this.tableAlias != null ? "`" + this.tableAlias + "`" : null;
    }

    public final String getSelectFromTableClause() {
        return "`Dictionary`";
    }

    public final String[] getDefaultResultColumns() {
        return this.allColumns;
    }

    public final String getCreateTableStatement() {
        // url is the only column without NOT NULL, matching the single isNull check in
        // newModelFromCursor.
        return "CREATE TABLE `Dictionary` (`url` TEXT , `updateTime` INTEGER NOT NULL, `updateTimeBefore` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    public final String getInsertStatement() {
        // id is left out so that SQLite generates it, and the three placeholders match bind
        // indexes 1 to 3.
        return "INSERT" + " INTO `Dictionary` (`url`,`updateTime`,`updateTimeBefore`) VALUES (?,?,?)";
    }

    public final List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }
}
