/*
 * Describes the User table to Orma and converts its rows to and from HistoryRecord objects. The
 * record's token field holds deviceToken and its id field holds the TEXT primary key userId, which
 * sits last in allColumns, the INSERT list and the bind order. The two check-in id columns are the
 * only nullable ones: reads test isNull, bindArgs binds NULL and convertToArgs leaves the slot
 * null. UserFilter and UserUpdate use this schema for the table and column names.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class UserTable implements Schema {

    /**
     * Built and registered through Schemas.register at class initialization; the returned value is
     * the shared schema.
     */
    public static final UserTable INSTANCE = Schemas.register(new UserTable());

    private final String alias = null;

    /**
     * A TEXT primary key with no AUTO_VALUE flag, so the caller always supplies the userId.
     */
    public final ColumnDef<HistoryRecord, String> userIdProperty = new ColumnDef<HistoryRecord, String>(
            this, "userId", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
    };

    public final ColumnDef<HistoryRecord, String> deviceTokenProperty = new ColumnDef<HistoryRecord, String>(
            this, "deviceToken", String.class, "TEXT", 0) {
    };

    public final ColumnDef<HistoryRecord, Boolean> isCheckInProperty = new ColumnDef<HistoryRecord, Boolean>(
            this, "isCheckIn", Boolean.TYPE, "BOOLEAN", 0) {
    };

    /**
     * NULLABLE lets this column hold NULL; the CREATE TABLE SQL gives it no NOT NULL constraint.
     */
    public final ColumnDef<HistoryRecord, String> checkInSalesVenueIdProperty =
            new ColumnDef<HistoryRecord, String>(
                    this, "checkInSalesVenueId", String.class, "TEXT", ColumnDef.NULLABLE) {
            };

    public final ColumnDef<HistoryRecord, String> checkInSaleScheduleIdProperty =
            new ColumnDef<HistoryRecord, String>(
                    this, "checkInSaleScheduleId", String.class, "TEXT", ColumnDef.NULLABLE) {
            };

    /**
     * newModelFromCursor(Cursor) reads by these positions, with userId last at index 4.
     */
    private final String[] allColumns = {
            deviceTokenProperty.getQualifiedName(),
            isCheckInProperty.getQualifiedName(),
            checkInSalesVenueIdProperty.getQualifiedName(),
            checkInSaleScheduleIdProperty.getQualifiedName(),
            userIdProperty.getQualifiedName() };

    @Override
    public Class<HistoryRecord> getModelClass() {
        return HistoryRecord.class;
    }

    @Override
    public Object newModelFromCursor(Cursor cursor) {
        final HistoryRecord entity = new HistoryRecord();
        entity.token = cursor.getString(0);
        // Stored as 1 or 0; any nonzero value reads back as true.
        entity.isCheckIn = cursor.getLong(1) != 0;
        // A NULL column gives a null field; otherwise the stored text is read.
        entity.checkInSalesVenueId = cursor.isNull(2) ? null : cursor.getString(2);
        entity.checkInSaleScheduleId = cursor.isNull(3) ? null : cursor.getString(3);
        entity.id = cursor.getString(4);
        return entity;
    }

    /**
     * userId is bound at 5 whatever addPrimaryKey says, matching the five placeholders of
     * getInsertStatement(). bindString rejects a null deviceToken or userId with
     * IllegalArgumentException.
     */
    @Override
    public void bindArgs(SQLiteStatement stmt, Object model, boolean addPrimaryKey) {
        final HistoryRecord entity = (HistoryRecord) model;
        stmt.bindString(1, entity.token);
        stmt.bindLong(2, entity.isCheckIn ? 1 : 0);
        // A null check-in id is bound as SQL NULL, since bindString would throw on null.
        if (entity.checkInSalesVenueId != null) {
            stmt.bindString(3, entity.checkInSalesVenueId);
        } else {
            stmt.bindNull(3);
        }
        if (entity.checkInSaleScheduleId != null) {
            stmt.bindString(4, entity.checkInSaleScheduleId);
        } else {
            stmt.bindNull(4);
        }
        stmt.bindString(5, entity.id);
    }

    @Override
    public Object[] convertToArgs(Object model, boolean addPrimaryKey) {
        final HistoryRecord entity = (HistoryRecord) model;
        // Five slots whatever addPrimaryKey says; the two nullable ids leave their slot null when
        // unset, while a null deviceToken or userId throws IllegalArgumentException before the
        // array is returned.
        final Object[] result = new Object[5];
        if (entity.token == null) {
            throw new IllegalArgumentException("User.deviceToken must not be null, or use @Nullable to declare it as NULL");
        }
        result[0] = entity.token;
        result[1] = entity.isCheckIn ? 1 : 0;
        if (entity.checkInSalesVenueId != null) {
            result[2] = entity.checkInSalesVenueId;
        }
        if (entity.checkInSaleScheduleId != null) {
            result[3] = entity.checkInSaleScheduleId;
        }
        // userId is checked after the other values, so a record with a null token fails on the
        // deviceToken message first.
        if (entity.id == null) {
            throw new IllegalArgumentException("User.userId must not be null, or use @Nullable to declare it as NULL");
        }
        result[4] = entity.id;
        return result;
    }

    @Override
    public String getTableName() {
        return "User";
    }

    @Override
    public String getEscapedTableName() {
        return "`User`";
    }

    @Override
    public String getEscapedTableAlias() {
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return getEscapedTableName();
    }

    @Override
    public String[] getDefaultResultColumns() {
        // Returns the field array itself, so a write into it would change the columns later
        // queries select and the positions newModelFromCursor(Cursor) reads.
        return allColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // userId TEXT PRIMARY KEY makes userId unique, so inserting a second row with an existing
        // userId through getInsertStatement() fails with a constraint error.
        return "CREATE TABLE `User` (" +
                "`deviceToken` TEXT NOT NULL" +
                ", `isCheckIn` BOOLEAN NOT NULL" +
                ", `checkInSalesVenueId` TEXT " +
                ", `checkInSaleScheduleId` TEXT " +
                ", `userId` TEXT PRIMARY KEY" +
                ")";
    }

    @Override
    public String getInsertStatement() {
        return "INSERT" +
                " INTO `User` (" +
                "`deviceToken`" +
                ",`isCheckIn`" +
                ",`checkInSalesVenueId`" +
                ",`checkInSaleScheduleId`" +
                ",`userId`) VALUES (?,?,?,?,?)";
    }

    /**
     * The table declares no extra index; the empty list is immutable.
     */
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }
}
