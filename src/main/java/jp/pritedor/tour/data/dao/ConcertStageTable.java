package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c.c;
import com.b.a.a.a.h;

import java.util.Collections;
import java.util.List;

/**
 * Column mapping for the ConcertStage table. concert_stage_id is declared first but comes last in
 * allColumns, the cursor reader, both binders and the INSERT, so all of these must keep the same
 * order.
 */
public final class ConcertStageTable implements h {
    public static final ConcertStageTable INSTANCE = c.a(new ConcertStageTable());
    /**
     * Never assigned, so d() always returns null.
     */
    private final String tableAlias = null;

    public static final String TABLE_NAME = "ConcertStage";

    public final b_2<ConcertStageEntity, String> concertStageId = new b_2<ConcertStageEntity, String>(this, "concert_stage_id", String.class, "TEXT", b_2.a) {
    };
    public final b_2<ConcertStageEntity, String> tourTitle = new b_2<ConcertStageEntity, String>(this, "tour_title", String.class, "TEXT", b_2.d) {
    };
    public final b_2<ConcertStageEntity, Long> startDatetime = new b_2<ConcertStageEntity, Long>(this, "start_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final b_2<ConcertStageEntity, Long> endDatetime = new b_2<ConcertStageEntity, Long>(this, "end_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final b_2<ConcertStageEntity, Long> publishStartDatetime = new b_2<ConcertStageEntity, Long>(this, "publish_start_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final b_2<ConcertStageEntity, Long> publishEndDatetime = new b_2<ConcertStageEntity, Long>(this, "publish_end_datetime", Long.TYPE, "INTEGER", 0) {
    };
    public final b_2<ConcertStageEntity, String> foregroundColor = new b_2<ConcertStageEntity, String>(this, "foreground_color", String.class, "TEXT", 0) {
    };
    public final b_2<ConcertStageEntity, String> backgroundColor = new b_2<ConcertStageEntity, String>(this, "background_color", String.class, "TEXT", 0) {
    };
    public final b_2<ConcertStageEntity, String> beforeImageFileName = new b_2<ConcertStageEntity, String>(this, "before_image_file_name", String.class, "TEXT", b_2.d) {
    };
    public final b_2<ConcertStageEntity, String> checkinImageFileName = new b_2<ConcertStageEntity, String>(this, "checkin_image_file_name", String.class, "TEXT", b_2.d) {
    };
    public final b_2<ConcertStageEntity, String> afterImageFileName = new b_2<ConcertStageEntity, String>(this, "after_image_file_name", String.class, "TEXT", b_2.d) {
    };

    public final b_2<ConcertStageEntity, Long> beforeImageUpdateDate = new b_2<ConcertStageEntity, Long>(this, "before_image_update_date", Long.TYPE, "INTEGER", 0) {
    };

    public final b_2<ConcertStageEntity, Long> beforeImageUpdateDateBefore = new b_2<ConcertStageEntity, Long>(this, "before_image_update_date_before", Long.TYPE, "INTEGER", 0) {
    };

    public final b_2<ConcertStageEntity, Long> checkinImageUpdateDate = new b_2<ConcertStageEntity, Long>(this, "checkin_image_update_date", Long.TYPE, "INTEGER", 0) {
    };

    public final b_2<ConcertStageEntity, Long> checkinImageUpdateDateBefore = new b_2<ConcertStageEntity, Long>(this, "checkin_image_update_date_before", Long.TYPE, "INTEGER", 0) {
    };

    public final b_2<ConcertStageEntity, Long> afterImageUpdateDate = new b_2<ConcertStageEntity, Long>(this, "after_image_update_date", Long.TYPE, "INTEGER", 0) {
    };

    public final b_2<ConcertStageEntity, Long> afterImageUpdateDateBefore = new b_2<ConcertStageEntity, Long>(this, "after_image_update_date_before", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Position here is the cursor index that a(Cursor) reads: tour_title at 0 through
     * concert_stage_id at 16.
     */
    private final String[] allColumns = new String[] { tourTitle.b(), startDatetime.b(), endDatetime.b(), publishStartDatetime.b(), publishEndDatetime.b(), foregroundColor.b(), backgroundColor.b(), beforeImageFileName.b(), checkinImageFileName.b(), afterImageFileName.b(), beforeImageUpdateDate.b(), beforeImageUpdateDateBefore.b(), checkinImageUpdateDate.b(), checkinImageUpdateDateBefore.b(), afterImageUpdateDate.b(), afterImageUpdateDateBefore.b(), concertStageId.b() };

    public ConcertStageTable() {
    }

    public final Class<ConcertStageEntity> a() {
        return ConcertStageEntity.class;
    }

    /**
     * Builds an entity from a row whose columns follow allColumns. Only the four TEXT columns
     * without NOT NULL are checked with isNull; the rest are read as stored.
     */
    public final Object a(Cursor cursor) {
        int first = 0;
        ConcertStageEntity concertStageEntity = new ConcertStageEntity();
        String afterImageFileName = null;
        concertStageEntity.tourTitle = cursor.isNull(first) ? null : cursor.getString(first);
        int column = 1;
        concertStageEntity.startDatetime = cursor.getLong(column);
        column = 2;
        concertStageEntity.endDatetime = cursor.getLong(column);
        column = 3;
        concertStageEntity.publishStartDatetime = cursor.getLong(column);
        column = 4;
        concertStageEntity.publishEndDatetime = cursor.getLong(column);
        column = 5;
        concertStageEntity.foregroundColor = cursor.getString(column);
        column = 6;
        concertStageEntity.backgroundColor = cursor.getString(column);
        column = 7;
        concertStageEntity.beforeImageFileName = cursor.isNull(column) ? null : cursor.getString(column);
        column = 8;
        concertStageEntity.checkinImageFileName = cursor.isNull(column) ? null : cursor.getString(column);
        column = 9;
        if (!cursor.isNull(column)) {
            afterImageFileName = cursor.getString(column);
        }
        concertStageEntity.afterImageFileName = afterImageFileName;
        column = 10;
        concertStageEntity.beforeImageUpdateDate = cursor.getLong(column);
        column = 11;
        concertStageEntity.beforeImageUpdateDateBefore = cursor.getLong(column);
        column = 12;
        concertStageEntity.checkinImageUpdateDate = cursor.getLong(column);
        column = 13;
        concertStageEntity.checkinImageUpdateDateBefore = cursor.getLong(column);
        column = 14;
        concertStageEntity.afterImageUpdateDate = cursor.getLong(column);
        column = 15;
        concertStageEntity.afterImageUpdateDateBefore = cursor.getLong(column);
        column = 16;
        // Index 16 is concert_stage_id, the primary key, kept in the entity field id.
        concertStageEntity.id = cursor.getString(column);
        return concertStageEntity;
    }

    /**
     * Bind indexes are one-based, so each is the cursor index plus one: tour_title is 1 and
     * concert_stage_id is 17. withoutAutoId has no effect, and all 17 parameters are always bound.
     */
    public final void a(SQLiteStatement statement, Object model, boolean withoutAutoId) {
        ConcertStageEntity concertStageEntity = (ConcertStageEntity) model;
        if (concertStageEntity.tourTitle != null) {
            statement.bindString(1, concertStageEntity.tourTitle);
        } else {
            statement.bindNull(1);
        }
        statement.bindLong(2, concertStageEntity.startDatetime);
        statement.bindLong(3, concertStageEntity.endDatetime);
        statement.bindLong(4, concertStageEntity.publishStartDatetime);
        statement.bindLong(5, concertStageEntity.publishEndDatetime);
        // foregroundColor, backgroundColor and id are bound with no null check. bindString rejects
        // null, so callers must fill them.
        statement.bindString(6, concertStageEntity.foregroundColor);
        statement.bindString(7, concertStageEntity.backgroundColor);
        if (concertStageEntity.beforeImageFileName != null) {
            statement.bindString(8, concertStageEntity.beforeImageFileName);
        } else {
            statement.bindNull(8);
        }
        if (concertStageEntity.checkinImageFileName != null) {
            statement.bindString(9, concertStageEntity.checkinImageFileName);
        } else {
            statement.bindNull(9);
        }
        if (concertStageEntity.afterImageFileName != null) {
            statement.bindString(10, concertStageEntity.afterImageFileName);
        } else {
            statement.bindNull(10);
        }
        statement.bindLong(11, concertStageEntity.beforeImageUpdateDate);
        statement.bindLong(12, concertStageEntity.beforeImageUpdateDateBefore);
        statement.bindLong(13, concertStageEntity.checkinImageUpdateDate);
        statement.bindLong(14, concertStageEntity.checkinImageUpdateDateBefore);
        statement.bindLong(15, concertStageEntity.afterImageUpdateDate);
        statement.bindLong(16, concertStageEntity.afterImageUpdateDateBefore);
        statement.bindString(17, concertStageEntity.id);
    }

    /**
     * Same 17 values as the binder, zero-based. Nullable columns that are null stay as null
     * elements.
     */
    public final Object[] a(Object model, boolean withoutAutoId) {
        ConcertStageEntity concertStageEntity = (ConcertStageEntity) model;
        Object[] args = new Object[17];
        if (concertStageEntity.tourTitle != null) {
            args[0] = concertStageEntity.tourTitle;
        }
        args[1] = Long.valueOf(concertStageEntity.startDatetime);
        args[2] = Long.valueOf(concertStageEntity.endDatetime);
        args[3] = Long.valueOf(concertStageEntity.publishStartDatetime);
        args[4] = Long.valueOf(concertStageEntity.publishEndDatetime);
        // Required strings are checked in the order foregroundColor, backgroundColor, id. The
        // first null one raises IllegalArgumentException, and the partly filled array is dropped.
        if (concertStageEntity.foregroundColor != null) {
            args[5] = concertStageEntity.foregroundColor;
            if (concertStageEntity.backgroundColor != null) {
                args[6] = concertStageEntity.backgroundColor;
                if (concertStageEntity.beforeImageFileName != null) {
                    args[7] = concertStageEntity.beforeImageFileName;
                }
                if (concertStageEntity.checkinImageFileName != null) {
                    args[8] = concertStageEntity.checkinImageFileName;
                }
                if (concertStageEntity.afterImageFileName != null) {
                    args[9] = concertStageEntity.afterImageFileName;
                }
                args[10] = Long.valueOf(concertStageEntity.beforeImageUpdateDate);
                args[11] = Long.valueOf(concertStageEntity.beforeImageUpdateDateBefore);
                args[12] = Long.valueOf(concertStageEntity.checkinImageUpdateDate);
                args[13] = Long.valueOf(concertStageEntity.checkinImageUpdateDateBefore);
                args[14] = Long.valueOf(concertStageEntity.afterImageUpdateDate);
                args[15] = Long.valueOf(concertStageEntity.afterImageUpdateDateBefore);
                if (concertStageEntity.id != null) {
                    args[16] = concertStageEntity.id;
                    return args;
                }
                throw new IllegalArgumentException("ConcertStage.id must not be null, or use @Nullable to declare it as NULL");
            }
            throw new IllegalArgumentException("ConcertStage.backgroundColor must not be null, or use @Nullable to declare it as NULL");
        }
        throw new IllegalArgumentException("ConcertStage.foregroundColor must not be null, or use @Nullable to declare it as NULL");
    }

    public final String b() {
        return TABLE_NAME;
    }

    public final String c() {
        return "`ConcertStage`";
    }

    public final String d() {
        // tableAlias is always null, so this returns null.
        return this.tableAlias != null ? "`" + this.tableAlias + "`" : null;
    }

    public final String e() {
        return "`ConcertStage`";
    }

    public final String[] f() {
        return this.allColumns;
    }

    public final String g() {
        // NOT NULL columns match the entity's non-null fields. Only the tour title and the three
        // image file names may be NULL.
        return "CREATE TABLE `ConcertStage` (`tour_title` TEXT , `start_datetime` INTEGER NOT NULL, `end_datetime` INTEGER NOT NULL, `publish_start_datetime` INTEGER NOT NULL, `publish_end_datetime` INTEGER NOT NULL, `foreground_color` TEXT NOT NULL, `background_color` TEXT NOT NULL, `before_image_file_name` TEXT , `checkin_image_file_name` TEXT , `after_image_file_name` TEXT , `before_image_update_date` INTEGER NOT NULL, `before_image_update_date_before` INTEGER NOT NULL, `checkin_image_update_date` INTEGER NOT NULL, `checkin_image_update_date_before` INTEGER NOT NULL, `after_image_update_date` INTEGER NOT NULL, `after_image_update_date_before` INTEGER NOT NULL, `concert_stage_id` TEXT PRIMARY KEY)";
    }

    public final String h() {
        // Placeholder order must match the bind indexes in a(SQLiteStatement, Object, boolean).
        return "INSERT" + " INTO `ConcertStage` (`tour_title`,`start_datetime`,`end_datetime`,`publish_start_datetime`,`publish_end_datetime`,`foreground_color`,`background_color`,`before_image_file_name`,`checkin_image_file_name`,`after_image_file_name`,`before_image_update_date`,`before_image_update_date_before`,`checkin_image_update_date`,`checkin_image_update_date_before`,`after_image_update_date`,`after_image_update_date_before`,`concert_stage_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final List<String> i() {
        // This table has no secondary indexes.
        return Collections.emptyList();
    }
}
