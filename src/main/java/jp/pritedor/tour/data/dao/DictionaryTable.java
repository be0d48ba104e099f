package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c.c;
import com.b.a.a.a.h;

import java.util.Collections;
import java.util.List;

/**
 * Column mapping for Dictionary. Column names here are camelCase (updateTime), unlike the
 * snake_case names in the other tables.
 */
public final class DictionaryTable implements h {
    public static final DictionaryTable INSTANCE = c.a(new DictionaryTable());
    private final String tableAlias = null;

    public static final String TABLE_NAME = "Dictionary";

    public final b_2<DictionaryEntity, Integer> id = new b_2<DictionaryEntity, Integer>(this, "id", Integer.TYPE, "INTEGER", b_2.c | (b_2.a | b_2.b)) {
    };

    public final b_2<DictionaryEntity, String> url = new b_2<DictionaryEntity, String>(this, "url", String.class, "TEXT", b_2.d) {
    };

    public final b_2<DictionaryEntity, Long> updateTime = new b_2<DictionaryEntity, Long>(this, "updateTime", Long.TYPE, "INTEGER", 0) {
    };
    public final b_2<DictionaryEntity, Long> updateTimeBefore = new b_2<DictionaryEntity, Long>(this, "updateTimeBefore", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * id is last, at cursor index 3, although it is declared first.
     */
    private final String[] allColumns = new String[] { url.b(), updateTime.b(), updateTimeBefore.b(), id.b() };

    public DictionaryTable() {
    }

    public final Class<DictionaryEntity> a() {
        return DictionaryEntity.class;
    }

    /**
     * Only url can be NULL. id is read with getInt from index 3.
     */
    public final Object a(Cursor cursor) {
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
     * When withoutAutoId is true, only the three parameters of the INSERT from h() are bound.
     * Otherwise id is also bound as parameter 4.
     */
    public final void a(SQLiteStatement statement, Object model, boolean withoutAutoId) {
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
     * Array size follows withoutAutoId: 3 values when it is true, and 4 with id at index 3 when it
     * is false.
     */
    public final Object[] a(Object model, boolean withoutAutoId) {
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

    public final String b() {
        return TABLE_NAME;
    }

    public final String c() {
        return "`Dictionary`";
    }

    public final String d() {
        return this.tableAlias != null ? "`" + this.tableAlias + "`" : null;
    }

    public final String e() {
        return "`Dictionary`";
    }

    public final String[] f() {
        return this.allColumns;
    }

    public final String g() {
        return "CREATE TABLE `Dictionary` (`url` TEXT , `updateTime` INTEGER NOT NULL, `updateTimeBefore` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    public final String h() {
        // id is left out so that AUTOINCREMENT assigns it.
        return "INSERT" + " INTO `Dictionary` (`url`,`updateTime`,`updateTimeBefore`) VALUES (?,?,?)";
    }

    public final List<String> i() {
        return Collections.emptyList();
    }
}
