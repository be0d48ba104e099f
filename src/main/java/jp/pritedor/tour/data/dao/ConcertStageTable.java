/*
 * Describes the ConcertStage SQLite table to Orma and converts between its rows and
 * AppInformationRecord objects. The column list, the CREATE and INSERT strings, the cursor reader
 * and both binders share one order: tour_title first, then the fifteen value columns, then the
 * concert_stage_id key. A position in any one of these must therefore match the same position in
 * the others. Record fields are tied to columns by that position, not by name. For example,
 * subtitle goes to tour_title, imageName goes to foreground_color and title goes to
 * concert_stage_id.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class ConcertStageTable implements Schema {
    /**
     * Built once when the class loads and handed to Schemas.register, which registers it with
     * Orma. INSTANCE holds the value that call returns.
     */
    public static final ConcertStageTable INSTANCE = Schemas.register(new ConcertStageTable());
    /**
     * Never assigned, so getEscapedTableAlias() always returns null.
     */
    private final String tableAlias = null;

    /**
     * getTableName returns this value, but the escaped name and the SQL strings below spell the
     * table name out separately, so renaming the table means changing all of them.
     */
    public static final String TABLE_NAME = "ConcertStage";

    /**
     * TEXT primary key with no NULLABLE flag. It is filled from the record's title field, which
     * convertToArgs requires to be non-null.
     */
    public final ColumnDef<AppInformationRecord, String> concertStageId = new ColumnDef<AppInformationRecord, String>(this, "concert_stage_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
    };
    /**
     * The NULLABLE columns are this one and the three image file names. They are the only ones
     * read with isNull and bound with bindNull.
     */
    public final ColumnDef<AppInformationRecord, String> tourTitle = new ColumnDef<AppInformationRecord, String>(this, "tour_title", String.class, "TEXT", ColumnDef.NULLABLE) {
    };
    /**
     * A flag of 0 means NOT NULL in the CREATE statement. These INTEGER columns are bound from
     * primitive long fields, so the binders can never pass null for them.
     */
    public final ColumnDef<AppInformationRecord, Long> startDatetime = new ColumnDef<AppInformationRecord, Long>(this, "start_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final ColumnDef<AppInformationRecord, Long> endDatetime = new ColumnDef<AppInformationRecord, Long>(this, "end_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final ColumnDef<AppInformationRecord, Long> publishStartDatetime = new ColumnDef<AppInformationRecord, Long>(this, "publish_start_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final ColumnDef<AppInformationRecord, Long> publishEndDatetime = new ColumnDef<AppInformationRecord, Long>(this, "publish_end_datetime", Long.TYPE, "INTEGER", 0) {
    };
    /**
     * NOT NULL TEXT column filled from imageName. background_color below takes thumbnailName the
     * same way.
     */
    public final ColumnDef<AppInformationRecord, String> foregroundColor = new ColumnDef<AppInformationRecord, String>(this, "foreground_color", String.class, "TEXT", 0) {
    };
    public final ColumnDef<AppInformationRecord, String> backgroundColor = new ColumnDef<AppInformationRecord, String>(this, "background_color", String.class, "TEXT", 0) {
    };
    public final ColumnDef<AppInformationRecord, String> beforeImageFileName = new ColumnDef<AppInformationRecord, String>(this, "before_image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) {
    };
    public final ColumnDef<AppInformationRecord, String> checkinImageFileName = new ColumnDef<AppInformationRecord, String>(this, "checkin_image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) {
    };
    public final ColumnDef<AppInformationRecord, String> afterImageFileName = new ColumnDef<AppInformationRecord, String>(this, "after_image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) {
    };

    /**
     * Each image has an update date and a matching _before column. All six are NOT NULL INTEGER
     * columns and sit at cursor indexes 10 to 15 in the order declared here.
     */
    public final ColumnDef<AppInformationRecord, Long> beforeImageUpdateDate = new ColumnDef<AppInformationRecord, Long>(this, "before_image_update_date", Long.TYPE, "INTEGER", 0) {
    };

    public final ColumnDef<AppInformationRecord, Long> beforeImageUpdateDateBefore = new ColumnDef<AppInformationRecord, Long>(this, "before_image_update_date_before", Long.TYPE, "INTEGER", 0) {
    };

    public final ColumnDef<AppInformationRecord, Long> checkinImageUpdateDate = new ColumnDef<AppInformationRecord, Long>(this, "checkin_image_update_date", Long.TYPE, "INTEGER", 0) {
    };

    public final ColumnDef<AppInformationRecord, Long> checkinImageUpdateDateBefore = new ColumnDef<AppInformationRecord, Long>(this, "checkin_image_update_date_before", Long.TYPE, "INTEGER", 0) {
    };

    public final ColumnDef<AppInformationRecord, Long> afterImageUpdateDate = new ColumnDef<AppInformationRecord, Long>(this, "after_image_update_date", Long.TYPE, "INTEGER", 0) {
    };

    public final ColumnDef<AppInformationRecord, Long> afterImageUpdateDateBefore = new ColumnDef<AppInformationRecord, Long>(this, "after_image_update_date_before", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Position here is the cursor index that newModelFromCursor(Cursor) reads: tour_title at 0
     * through
     * concert_stage_id at 16.
     */
    private final String[] allColumns = new String[] { tourTitle.getQualifiedName(), startDatetime.getQualifiedName(), endDatetime.getQualifiedName(), publishStartDatetime.getQualifiedName(), publishEndDatetime.getQualifiedName(), foregroundColor.getQualifiedName(), backgroundColor.getQualifiedName(), beforeImageFileName.getQualifiedName(), checkinImageFileName.getQualifiedName(), afterImageFileName.getQualifiedName(), beforeImageUpdateDate.getQualifiedName(), beforeImageUpdateDateBefore.getQualifiedName(), checkinImageUpdateDate.getQualifiedName(), checkinImageUpdateDateBefore.getQualifiedName(), afterImageUpdateDate.getQualifiedName(), afterImageUpdateDateBefore.getQualifiedName(), concertStageId.getQualifiedName() };

    public ConcertStageTable() {
    }

    public final Class<AppInformationRecord> getModelClass() {
        return AppInformationRecord.class;
    }

    /**
     * Builds a record from a row selected with getDefaultResultColumns(), reading each column by
     * its fixed index rather than by name. Only the nullable columns are checked with isNull, and
     * the rest are read directly. For example, a row whose tour_title is NULL gives subtitle ==
     * null, and index 16 (concert_stage_id) fills title.
     */
    public final Object newModelFromCursor(Cursor cursor) {
        int first = 0;
        AppInformationRecord concertStageEntity = new AppInformationRecord();
        // Holds the value of index 9 (after_image_file_name). It stays null when that column is
        // NULL, and it is then copied into phoneNumber.
        String afterImageFileName = null;
        concertStageEntity.subtitle = cursor.isNull(first) ? null : cursor.getString(first);
        int column = 1;
        concertStageEntity.startTime = cursor.getLong(column);
        column = 2;
        concertStageEntity.endTime = cursor.getLong(column);
        column = 3;
        concertStageEntity.openTime = cursor.getLong(column);
        column = 4;
        concertStageEntity.closeTime = cursor.getLong(column);
        column = 5;
        // Indexes 5 and 6 (foreground_color, background_color) are NOT NULL, so they go into
        // imageName and thumbnailName without a null check.
        concertStageEntity.imageName = cursor.getString(column);
        column = 6;
        concertStageEntity.thumbnailName = cursor.getString(column);
        column = 7;
        concertStageEntity.venueName = cursor.isNull(column) ? null : cursor.getString(column);
        column = 8;
        concertStageEntity.address = cursor.isNull(column) ? null : cursor.getString(column);
        column = 9;
        if (!cursor.isNull(column)) {
            afterImageFileName = cursor.getString(column);
        }
        concertStageEntity.phoneNumber = afterImageFileName;
        column = 10;
        // Indexes 10 to 15 are the six image update-date columns. They land in capacity, idValue,
        // createdAt, sortOrder, updatedAt and version, in that order.
        concertStageEntity.capacity = cursor.getLong(column);
        column = 11;
        concertStageEntity.idValue = cursor.getLong(column);
        column = 12;
        concertStageEntity.createdAt = cursor.getLong(column);
        column = 13;
        concertStageEntity.sortOrder = cursor.getLong(column);
        column = 14;
        concertStageEntity.updatedAt = cursor.getLong(column);
        column = 15;
        concertStageEntity.version = cursor.getLong(column);
        column = 16;
        // Index 16 is the concert_stage_id key, which fills title.
        concertStageEntity.title = cursor.getString(column);
        return concertStageEntity;
    }

    /**
     * Binds a record to the INSERT from getInsertStatement(). SQLite parameters are 1-based, so
     * parameter n here is cursor index n-1 in newModelFromCursor. withoutAutoId is not used,
     * because the key is a TEXT value taken from the record rather than one SQLite generates.
     */
    public final void bindArgs(SQLiteStatement statement, Object model, boolean withoutAutoId) {
        AppInformationRecord concertStageEntity = (AppInformationRecord) model;
        // Nullable columns get bindNull when their field is null, so the row stores SQL NULL
        // rather than a string.
        if (concertStageEntity.subtitle != null) {
            statement.bindString(1, concertStageEntity.subtitle);
        } else {
            statement.bindNull(1);
        }
        statement.bindLong(2, concertStageEntity.startTime);
        statement.bindLong(3, concertStageEntity.endTime);
        statement.bindLong(4, concertStageEntity.openTime);
        statement.bindLong(5, concertStageEntity.closeTime);
        // imageName and thumbnailName are bound with no null check, and Android's bindString
        // rejects a null value, so both must be set before insert.
        statement.bindString(6, concertStageEntity.imageName);
        statement.bindString(7, concertStageEntity.thumbnailName);
        if (concertStageEntity.venueName != null) {
            statement.bindString(8, concertStageEntity.venueName);
        } else {
            statement.bindNull(8);
        }
        if (concertStageEntity.address != null) {
            statement.bindString(9, concertStageEntity.address);
        } else {
            statement.bindNull(9);
        }
        if (concertStageEntity.phoneNumber != null) {
            statement.bindString(10, concertStageEntity.phoneNumber);
        } else {
            statement.bindNull(10);
        }
        statement.bindLong(11, concertStageEntity.capacity);
        statement.bindLong(12, concertStageEntity.idValue);
        statement.bindLong(13, concertStageEntity.createdAt);
        statement.bindLong(14, concertStageEntity.sortOrder);
        statement.bindLong(15, concertStageEntity.updatedAt);
        statement.bindLong(16, concertStageEntity.version);
        // title fills concert_stage_id, the last placeholder. Like the other required strings, it
        // is bound with no null check.
        statement.bindString(17, concertStageEntity.title);
    }

    /**
     * Returns the same seventeen values as bindArgs, boxed and 0-based, for Orma's argument-array
     * path. Nullable columns are left as null slots. The nested checks reject the three required
     * strings in a fixed order. For example, imageName set with thumbnailName null throws at the
     * middle throw, and title is never checked in that case.
     */
    public final Object[] convertToArgs(Object model, boolean withoutAutoId) {
        AppInformationRecord concertStageEntity = (AppInformationRecord) model;
        // Seventeen slots, one per column in allColumns order. withoutAutoId does not change the
        // size, because no column is generated by SQLite.
        Object[] args = new Object[17];
        if (concertStageEntity.subtitle != null) {
            args[0] = concertStageEntity.subtitle;
        }
        args[1] = Long.valueOf(concertStageEntity.startTime);
        args[2] = Long.valueOf(concertStageEntity.endTime);
        args[3] = Long.valueOf(concertStageEntity.openTime);
        args[4] = Long.valueOf(concertStageEntity.closeTime);
        if (concertStageEntity.imageName != null) {
            args[5] = concertStageEntity.imageName;
            if (concertStageEntity.thumbnailName != null) {
                args[6] = concertStageEntity.thumbnailName;
                if (concertStageEntity.venueName != null) {
                    args[7] = concertStageEntity.venueName;
                }
                if (concertStageEntity.address != null) {
                    args[8] = concertStageEntity.address;
                }
                if (concertStageEntity.phoneNumber != null) {
                    args[9] = concertStageEntity.phoneNumber;
                }
                args[10] = Long.valueOf(concertStageEntity.capacity);
                args[11] = Long.valueOf(concertStageEntity.idValue);
                args[12] = Long.valueOf(concertStageEntity.createdAt);
                args[13] = Long.valueOf(concertStageEntity.sortOrder);
                args[14] = Long.valueOf(concertStageEntity.updatedAt);
                args[15] = Long.valueOf(concertStageEntity.version);
                if (concertStageEntity.title != null) {
                    args[16] = concertStageEntity.title;
                    return args;
                }
                // Reached only when imageName and thumbnailName are set but title is null.
                throw new IllegalArgumentException("ConcertStage.id must not be null, or use @Nullable to declare it as NULL");
            }
            throw new IllegalArgumentException("ConcertStage.backgroundColor must not be null, or use @Nullable to declare it as NULL");
        }
        // Reached as soon as imageName is null, before thumbnailName or title is checked.
        throw new IllegalArgumentException("ConcertStage.foregroundColor must not be null, or use @Nullable to declare it as NULL");
    }

    public final String getTableName() {
        return TABLE_NAME;
    }

    public final String getEscapedTableName() {
        return "`ConcertStage`";
    }

    public final String getEscapedTableAlias() {
        return this.tableAlias != null ? "`" + this.tableAlias + "`" : null;
    }

    /**
     * There is no alias or join, so the FROM clause is just the escaped table name.
     */
    public final String getSelectFromTableClause() {
        return "`ConcertStage`";
    }

    /**
     * Returns the shared array itself, so writing into it would change the column order that every
     * later query and newModelFromCursor depend on.
     */
    public final String[] getDefaultResultColumns() {
        return this.allColumns;
    }

    /**
     * The column order and NOT NULL rules here are the ones the cursor reader and binders assume.
     * tour_title and the three image file names are the only columns without NOT NULL.
     */
    public final String getCreateTableStatement() {
        return "CREATE TABLE `ConcertStage` (`tour_title` TEXT , `start_datetime` INTEGER NOT NULL, `end_datetime` INTEGER NOT NULL, `publish_start_datetime` INTEGER NOT NULL, `publish_end_datetime` INTEGER NOT NULL, `foreground_color` TEXT NOT NULL, `background_color` TEXT NOT NULL, `before_image_file_name` TEXT , `checkin_image_file_name` TEXT , `after_image_file_name` TEXT , `before_image_update_date` INTEGER NOT NULL, `before_image_update_date_before` INTEGER NOT NULL, `checkin_image_update_date` INTEGER NOT NULL, `checkin_image_update_date_before` INTEGER NOT NULL, `after_image_update_date` INTEGER NOT NULL, `after_image_update_date_before` INTEGER NOT NULL, `concert_stage_id` TEXT PRIMARY KEY)";
    }

    public final String getInsertStatement() {
        // Placeholder order must match the bind indexes in bindArgs(SQLiteStatement, Object,
        // boolean).
        return "INSERT" + " INTO `ConcertStage` (`tour_title`,`start_datetime`,`end_datetime`,`publish_start_datetime`,`publish_end_datetime`,`foreground_color`,`background_color`,`before_image_file_name`,`checkin_image_file_name`,`after_image_file_name`,`before_image_update_date`,`before_image_update_date_before`,`checkin_image_update_date`,`checkin_image_update_date_before`,`after_image_update_date`,`after_image_update_date_before`,`concert_stage_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * No secondary indexes. The lookups in the builders filter on concert_stage_id, which is the
     * primary key.
     */
    public final List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }
}
