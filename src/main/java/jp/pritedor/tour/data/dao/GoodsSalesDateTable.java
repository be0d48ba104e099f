/*
 * Describes the GoodsSalesDate SQLite table for the Orma library and converts between its rows and
 * Station objects. The column definitions build the default result columns, the CREATE TABLE text
 * and the INSERT text, and all three use one fixed order: sales_date first and sales_schedule_id
 * last. newModelFromCursor reads a row by position in that order. bindArgs and convertToArgs write
 * a model's fields into the nine INSERT slots in the same order, so any change to a column must be
 * made in every one of these places together. GoodsSalesDateUpdate and GoodsSalesDateWhere take a
 * table instance and use its column definitions as their schema.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class GoodsSalesDateTable implements Schema {
    /**
     * Registration runs in the static initializer, so the schema is registered the first time this
     * class is loaded, and the result is kept as the shared instance.
     */
    public static final GoodsSalesDateTable INSTANCE = Schemas.register(new GoodsSalesDateTable());
    /**
     * Always null, so getEscapedTableAlias() always returns null.
     */
    private final String alias = null;

    /**
     * Primary key column; the mappers store it in the model's id field, and it is the last column
     * in the result list, the CREATE TABLE and the INSERT.
     */
    public final ColumnDef<Station, String> scheduleId = new ColumnDef<Station, String>(this, "sales_schedule_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
    };
    /**
     * A primitive long type with flags 0 gives a NOT NULL column in the CREATE TABLE text, unlike
     * the two columns flagged NULLABLE.
     */
    public final ColumnDef<Station, Long> salesDate = new ColumnDef<Station, Long>(this, "sales_date", long.class, "INTEGER", 0) {
    };
    /**
     * Nullable column: it is read back as null when the cursor reports NULL, and it is bound with
     * bindNull when the model field is null.
     */
    public final ColumnDef<Station, Long> openingTime = new ColumnDef<Station, Long>(this, "opening_time", Long.class, "INTEGER", ColumnDef.NULLABLE) {
    };
    public final ColumnDef<Station, Long> startCheckinTime = new ColumnDef<Station, Long>(this, "start_checkin_time", long.class, "INTEGER", 0) {
    };
    public final ColumnDef<Station, Long> endCheckinTime = new ColumnDef<Station, Long>(this, "end_checkin_time", long.class, "INTEGER", 0) {
    };
    public final ColumnDef<Station, Long> salesStartTime = new ColumnDef<Station, Long>(this, "sales_starttime", long.class, "INTEGER", 0) {
    };
    /**
     * Nullable like openingTime, so a null salesEndTime round-trips as SQL NULL rather than as 0.
     */
    public final ColumnDef<Station, Long> salesEndTime = new ColumnDef<Station, Long>(this, "sales_endtime", Long.class, "INTEGER", ColumnDef.NULLABLE) {
    };
    /**
     * The BOOLEAN column holds 1 or 0, and any nonzero value reads back as true.
     */
    public final ColumnDef<Station, Boolean> presalesFlag = new ColumnDef<Station, Boolean>(this, "presales_flag", boolean.class, "BOOLEAN", 0) {
    };
    /**
     * TEXT NOT NULL column; convertToArgs throws IllegalArgumentException when the model's venueId
     * is null.
     */
    public final ColumnDef<Station, String> venueId = new ColumnDef<Station, String>(this, "sales_venue_id", String.class, "TEXT", 0) {
    };
    /**
     * Order must match the CREATE TABLE, the INSERT placeholders and the cursor indexes 0 to 8 in
     * newModelFromCursor(Cursor); change all together.
     */
    private final String[] columns = {salesDate.getQualifiedName(), openingTime.getQualifiedName(), startCheckinTime.getQualifiedName(), endCheckinTime.getQualifiedName(), salesStartTime.getQualifiedName(), salesEndTime.getQualifiedName(), presalesFlag.getQualifiedName(), venueId.getQualifiedName(), scheduleId.getQualifiedName()};

    @Override
    public final String[] getDefaultResultColumns() {
        return this.columns;
    }

    @Override
    public final Class<Station> getModelClass() {
        return Station.class;
    }

    @Override
    public final String getTableName() {
        return "GoodsSalesDate";
    }

    @Override
    public final String getEscapedTableName() {
        return "`GoodsSalesDate`";
    }

    @Override
    public final String getEscapedTableAlias() {
        // Wraps the alias in backquotes, so an alias x would become `x`.
        if (this.alias != null) {
            return "`" + this.alias + "`";
        }
        return null;
    }

    /**
     * There is no alias, so the FROM clause is just the escaped table name.
     */
    @Override
    public final String getSelectFromTableClause() {
        return "`GoodsSalesDate`";
    }

    @Override
    public final String getCreateTableStatement() {
        // The two nullable INTEGER columns, opening_time and sales_endtime, are the ones without
        // NOT NULL; the column order here must stay the same as in columns and in the INSERT text.
        return "CREATE TABLE `GoodsSalesDate` (`sales_date` INTEGER NOT NULL, `opening_time` INTEGER , `start_checkin_time` INTEGER NOT NULL, `end_checkin_time` INTEGER NOT NULL, `sales_starttime` INTEGER NOT NULL, `sales_endtime` INTEGER , `presales_flag` BOOLEAN NOT NULL, `sales_venue_id` TEXT NOT NULL, `sales_schedule_id` TEXT PRIMARY KEY)";
    }

    @Override
    public final String getInsertStatement() {
        // Nine placeholders; bindArgs fills them by index from 1 to 9 in this column order.
        return "INSERT INTO `GoodsSalesDate` (`sales_date`,`opening_time`,`start_checkin_time`,`end_checkin_time`,`sales_starttime`,`sales_endtime`,`presales_flag`,`sales_venue_id`,`sales_schedule_id`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Returns no index statements because no column here is flagged INDEXED; the key is declared
     * inside CREATE TABLE itself.
     */
    @Override
    public final List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    /**
     * The cursor must return the default result columns in their declared order, because each
     * value is read by position; for example, index 8 is sales_schedule_id and goes into model.id.
     */
    @Override
    public final Object newModelFromCursor(Cursor cursor) {
        Station model = new Station();
        model.salesDate = cursor.getLong(0);
        // isNull is checked first because getLong would give 0 for a NULL value and lose the
        // difference between NULL and 0.
        model.openingTime = (cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)));
        model.startCheckinTime = cursor.getLong(2);
        model.endCheckinTime = cursor.getLong(3);
        model.salesStartTime = cursor.getLong(4);
        model.salesEndTime = (cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5)));
        model.presalesFlag = cursor.getLong(6) != 0;
        model.venueId = cursor.getString(7);
        model.id = cursor.getString(8);
        return model;
    }

    /**
     * SQLite bind indexes start at 1, so placeholder n takes the value of columns entry n-1; for
     * example, sales_schedule_id binds at 9.
     */
    @Override
    public final void bindArgs(SQLiteStatement sqLiteStatement, Object model, boolean withoutAutoId) {
        Station goodsSalesDate = (Station) model;
        sqLiteStatement.bindLong(1, goodsSalesDate.salesDate);
        // A null Long is bound as SQL NULL, so it can't be unboxed and cause a
        // NullPointerException.
        if (goodsSalesDate.openingTime != null) {
            sqLiteStatement.bindLong(2, goodsSalesDate.openingTime.longValue());
        } else {
            sqLiteStatement.bindNull(2);
        }
        sqLiteStatement.bindLong(3, goodsSalesDate.startCheckinTime);
        sqLiteStatement.bindLong(4, goodsSalesDate.endCheckinTime);
        sqLiteStatement.bindLong(5, goodsSalesDate.salesStartTime);
        if (goodsSalesDate.salesEndTime != null) {
            sqLiteStatement.bindLong(6, goodsSalesDate.salesEndTime.longValue());
        } else {
            sqLiteStatement.bindNull(6);
        }
        sqLiteStatement.bindLong(7, goodsSalesDate.presalesFlag ? 1 : 0);
        sqLiteStatement.bindString(8, goodsSalesDate.venueId);
        sqLiteStatement.bindString(9, goodsSalesDate.id);
    }

    /**
     * Builds the same nine values as an Object array, from index 0 (sales_date) to index 8
     * (sales_schedule_id); when a nullable field is null, its slot stays null.
     */
    @Override
    public final Object[] convertToArgs(Object model, boolean withoutAutoId) {
        Station goodsSalesDate = (Station) model;
        Object[] result = new Object[9];
        result[0] = goodsSalesDate.salesDate;
        if (goodsSalesDate.openingTime != null) {
            result[1] = goodsSalesDate.openingTime;
        }
        result[2] = goodsSalesDate.startCheckinTime;
        result[3] = goodsSalesDate.endCheckinTime;
        result[4] = goodsSalesDate.salesStartTime;
        if (goodsSalesDate.salesEndTime != null) {
            result[5] = goodsSalesDate.salesEndTime;
        }
        // Stored as 1 or 0, matching how newModelFromCursor(Cursor) reads it back.
        result[6] = goodsSalesDate.presalesFlag ? 1 : 0;
        // A null venueId or id throws IllegalArgumentException before the method returns, so a
        // partly filled array never reaches the caller.
        if (goodsSalesDate.venueId == null) {
            throw new IllegalArgumentException("GoodsSalesDate.venueId must not be null, or use @Nullable to declare it as NULL");
        }
        result[7] = goodsSalesDate.venueId;
        if (goodsSalesDate.id == null) {
            throw new IllegalArgumentException("GoodsSalesDate.id must not be null, or use @Nullable to declare it as NULL");
        }
        result[8] = goodsSalesDate.id;
        return result;
    }

    public GoodsSalesDateTable() {
    }
}
