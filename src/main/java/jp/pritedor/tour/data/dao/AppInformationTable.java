package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c.c;
import com.b.a.a.a.h;

import java.util.Collections;
import java.util.List;

/**
 * Maps AppInformationEntity to the AppInformation table. The column order is fixed: the ten update
 * dates, then isEnableSmartAR, then id last. allColumns, a(Cursor), both bind methods and the SQL
 * in g() and h() all follow this order.
 */
public final class AppInformationTable implements h {
    public static final AppInformationTable INSTANCE = c.a(new AppInformationTable());

    /**
     * Always null, so d() always returns null.
     */
    private final String alias = null;

    /**
     * ID
     */
    public final b_2<AppInformationEntity, Long> idProperty = new b_2<AppInformationEntity, Long>(
            this, "id", Long.TYPE, "INTEGER", b_2.a | b_2.c | b_2.b) {
    };

    /**
     * 公演日程の更新時間
     */
    public final b_2<AppInformationEntity, Long> concertUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "concertUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * グッズの更新日時
     */
    public final b_2<AppInformationEntity, Long> goodsUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "goodsUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * グッズカテゴリの更新日時
     */
    public final b_2<AppInformationEntity, Long> categoryUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "categoryUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * 販売時間の更新日時
     */
    public final b_2<AppInformationEntity, Long> salesUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "salesUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * 販売場所・会場の更新日時
     */
    public final b_2<AppInformationEntity, Long> salesVenueUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "salesVenueUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * お知らせの更新日時
     */
    public final b_2<AppInformationEntity, Long> informationUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "informationUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Dictionary 用語の更新日
     */
    public final b_2<AppInformationEntity, Long> dictionaryUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "dictionaryUpdateDate", Long.TYPE, "INTEGER", 0) {
    };
    /**
     * APPのバージョンの更新日
     */
    public final b_2<AppInformationEntity, Long> appVersionUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "appVersionUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Q&Aの更新日
     */
    public final b_2<AppInformationEntity, Long> qaUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "qaUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * 使い方/取扱い説明の更新日
     */
    public final b_2<AppInformationEntity, Long> manualUpdateDateProperty
            = new b_2<AppInformationEntity, Long>(
            this, "manualUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * SmartARの利用可否
     * true : SmartARを利用する
     * false : SmartARを利用しない（無効にする）、又は、値が未設定
     */
    public final b_2<AppInformationEntity, Boolean> isEnableSmartARProperty
            = new b_2<AppInformationEntity, Boolean>(
            this, "isEnableSmartAR", Boolean.TYPE, "BOOLEAN", 0) {
    };

    /**
     * a(Cursor) reads by position in this order, so the flag is index 10 and id is index 11.
     * Reordering here without changing those reads swaps values between fields.
     */
    private final String[] allColumns =
            {
                    concertUpdateDateProperty.b()
                    , goodsUpdateDateProperty.b()
                    , categoryUpdateDateProperty.b()
                    , salesUpdateDateProperty.b()
                    , salesVenueUpdateDateProperty.b()
                    , informationUpdateDateProperty.b()
                    , dictionaryUpdateDateProperty.b()
                    , appVersionUpdateDateProperty.b()
                    , qaUpdateDateProperty.b()
                    , manualUpdateDateProperty.b()
                    , isEnableSmartARProperty.b()
                    , idProperty.b()
            };

    @Override
    public Class<AppInformationEntity> a() {
        return AppInformationEntity.class;
    }

    /**
     * Reads positions 0 to 11 in allColumns order and builds a new entity for each row.
     */
    @Override
    public Object a(Cursor cursor) {
        final AppInformationEntity entity = new AppInformationEntity();
        entity.concertUpdateDate = cursor.getLong(0);
        entity.goodsUpdateDate = cursor.getLong(1);
        entity.categoryUpdateDate = cursor.getLong(2);
        entity.salesScheduleUpdateDate = cursor.getLong(3);
        entity.salesVenueUpdateDate = cursor.getLong(4);
        entity.informationUpdateDate = cursor.getLong(5);
        entity.dictionaryUpdateDate = cursor.getLong(6);
        entity.appVersionUpdateDate = cursor.getLong(7);
        entity.qaUpdateDate = cursor.getLong(8);
        entity.manualUpdateDate = cursor.getLong(9);
        // Any nonzero stored value reads as true. The bind methods only ever write 1 or 0.
        entity.isEnableSmartAR = cursor.getLong(10) != 0;
        entity.id = cursor.getLong(11);
        return entity;
    }

    /**
     * Indices 1 to 11 match the eleven placeholders of h(), which leaves id out.
     */
    @Override
    public void a(SQLiteStatement stmt, Object obj, boolean addPrimaryKey) {
        final AppInformationEntity entity = (AppInformationEntity) obj;
        stmt.bindLong(1, entity.concertUpdateDate);
        stmt.bindLong(2, entity.goodsUpdateDate);
        stmt.bindLong(3, entity.categoryUpdateDate);
        stmt.bindLong(4, entity.salesScheduleUpdateDate);
        stmt.bindLong(5, entity.salesVenueUpdateDate);
        stmt.bindLong(6, entity.informationUpdateDate);
        stmt.bindLong(7, entity.dictionaryUpdateDate);
        stmt.bindLong(8, entity.appVersionUpdateDate);
        stmt.bindLong(9, entity.qaUpdateDate);
        stmt.bindLong(10, entity.manualUpdateDate);
        stmt.bindLong(11, entity.isEnableSmartAR ? 1 : 0);
        // id is bound at index 12 only when addPrimaryKey is false, so the statement used in that
        // case needs a twelfth placeholder.
        if (!addPrimaryKey) {
            stmt.bindLong(12, entity.id);
        }
    }

    @Override
    public Object[] a(Object obj, boolean addPrimaryKey) {
        final AppInformationEntity entity = (AppInformationEntity) obj;
        // The array holds 11 values when addPrimaryKey is true and 12 when it is false. With
        // false, indices 0 to 11 are filled and id sits at 11.
        final Object[] result = new Object[addPrimaryKey ? 11 : 12];
        result[0] = entity.concertUpdateDate;
        result[1] = entity.goodsUpdateDate;
        result[2] = entity.categoryUpdateDate;
        result[3] = entity.salesScheduleUpdateDate;
        result[4] = entity.salesVenueUpdateDate;
        result[5] = entity.informationUpdateDate;
        result[6] = entity.dictionaryUpdateDate;
        result[7] = entity.appVersionUpdateDate;
        result[8] = entity.qaUpdateDate;
        result[9] = entity.manualUpdateDate;
        // Stored as 1 or 0 to match how a(Cursor) reads the BOOLEAN column back.
        result[10] = entity.isEnableSmartAR ? 1 : 0;
        if (!addPrimaryKey) {
            result[11] = entity.id;
        }
        return result;
    }

    @Override
    public String b() {
        return "AppInformation";
    }

    @Override
    public String c() {
        return "`AppInformation`";
    }

    @Override
    public String d() {
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String e() {
        return c();
    }

    @Override
    public String[] f() {
        return allColumns;
    }

    /**
     * Every column except id is NOT NULL, so every field must be written. With AUTOINCREMENT, a
     * row inserted without an id gets a new value that SQLite never reuses, even after a delete.
     */
    @Override
    public String g() {
        return "CREATE TABLE `AppInformation` (" +
                "`concertUpdateDate` INTEGER NOT NULL" +
                ", `goodsUpdateDate` INTEGER NOT NULL" +
                ", `categoryUpdateDate` INTEGER NOT NULL" +
                ", `salesUpdateDate` INTEGER NOT NULL" +
                ", `salesVenueUpdateDate` INTEGER NOT NULL" +
                ", `informationUpdateDate` INTEGER NOT NULL" +
                ", `dictionaryUpdateDate` INTEGER NOT NULL" +
                ", `appVersionUpdateDate` INTEGER NOT NULL" +
                ", `qaUpdateDate` INTEGER NOT NULL" +
                ", `manualUpdateDate` INTEGER NOT NULL" +
                ", `isEnableSmartAR` BOOLEAN NOT NULL" +
                ", `id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                ")";
    }

    /**
     * Lists the eleven non-key columns in allColumns order. id is omitted so SQLite assigns it.
     */
    @Override
    public String h() {
        return "INSERT"
                + " INTO `AppInformation` ("
                + "`concertUpdateDate`"
                + ",`goodsUpdateDate`"
                + ",`categoryUpdateDate`"
                + ",`salesUpdateDate`"
                + ",`salesVenueUpdateDate`"
                + ",`informationUpdateDate`"
                + ",`dictionaryUpdateDate`"
                + ",`appVersionUpdateDate`"
                + ",`qaUpdateDate`"
                + ",`manualUpdateDate`"
                + ",`isEnableSmartAR`"
                + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * This table has no extra indexes.
     */
    public List<String> i() {
        return Collections.emptyList();
    }
}
