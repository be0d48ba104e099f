/*
 * Describes the AppInformation table to Orma: it holds one ColumnDef per column, produces the
 * CREATE TABLE and INSERT SQL, turns a Cursor row into an AppInformationEntity and turns an entity
 * back into bind values. AppInformationFilter and AppInformationUpdate take this schema to resolve
 * names, and idProperty feeds the idEq condition of AppInformationUpdate. Reads depend on
 * allColumns being used as the select list, and writes depend on the placeholder order of
 * getInsertStatement(), so those places must change together.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

/**
 * Maps AppInformationEntity to the AppInformation table. The column order is fixed: the ten update
 * dates, then isEnableSmartAR, then id last. allColumns, newModelFromCursor(Cursor), both bind
 * methods and the SQL
 * in getCreateTableStatement() and getInsertStatement() all follow this order.
 */
public final class AppInformationTable implements Schema {
    /**
     * Built and passed to Schemas.register when the class is first initialized; the value that
     * call returns is kept as the shared schema object.
     */
    public static final AppInformationTable INSTANCE = Schemas.register(new AppInformationTable());

    /**
     * Always null, so getEscapedTableAlias() always returns null.
     */
    private final String alias = null;

    /**
     * ID
     */
    public final ColumnDef<AppInformationEntity, Long> idProperty = new ColumnDef<AppInformationEntity, Long>(
            this, "id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTOINCREMENT | ColumnDef.AUTO_VALUE) {
    };

    /**
     * 公演日程の更新時間
     */
    public final ColumnDef<AppInformationEntity, Long> concertUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "concertUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * グッズの更新日時
     */
    public final ColumnDef<AppInformationEntity, Long> goodsUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "goodsUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * グッズカテゴリの更新日時
     */
    public final ColumnDef<AppInformationEntity, Long> categoryUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "categoryUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * 販売時間の更新日時
     */
    public final ColumnDef<AppInformationEntity, Long> salesUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "salesUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * 販売場所・会場の更新日時
     */
    public final ColumnDef<AppInformationEntity, Long> salesVenueUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "salesVenueUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * お知らせの更新日時
     */
    public final ColumnDef<AppInformationEntity, Long> informationUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "informationUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Dictionary 用語の更新日
     */
    public final ColumnDef<AppInformationEntity, Long> dictionaryUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "dictionaryUpdateDate", Long.TYPE, "INTEGER", 0) {
    };
    /**
     * APPのバージョンの更新日
     */
    public final ColumnDef<AppInformationEntity, Long> appVersionUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "appVersionUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * Q&Aの更新日
     */
    public final ColumnDef<AppInformationEntity, Long> qaUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "qaUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * 使い方/取扱い説明の更新日
     */
    public final ColumnDef<AppInformationEntity, Long> manualUpdateDateProperty
            = new ColumnDef<AppInformationEntity, Long>(
            this, "manualUpdateDate", Long.TYPE, "INTEGER", 0) {
    };

    /**
     * SmartARの利用可否
     * true : SmartARを利用する
     * false : SmartARを利用しない（無効にする）、又は、値が未設定
     */
    public final ColumnDef<AppInformationEntity, Boolean> isEnableSmartARProperty
            = new ColumnDef<AppInformationEntity, Boolean>(
            this, "isEnableSmartAR", Boolean.TYPE, "BOOLEAN", 0) {
    };

    /**
     * newModelFromCursor(Cursor) reads by position in this order, so the flag is index 10 and id
     * is index 11.
     * Reordering here without changing those reads swaps values between fields.
     */
    private final String[] allColumns =
            {
                    concertUpdateDateProperty.getQualifiedName()
                    , goodsUpdateDateProperty.getQualifiedName()
                    , categoryUpdateDateProperty.getQualifiedName()
                    , salesUpdateDateProperty.getQualifiedName()
                    , salesVenueUpdateDateProperty.getQualifiedName()
                    , informationUpdateDateProperty.getQualifiedName()
                    , dictionaryUpdateDateProperty.getQualifiedName()
                    , appVersionUpdateDateProperty.getQualifiedName()
                    , qaUpdateDateProperty.getQualifiedName()
                    , manualUpdateDateProperty.getQualifiedName()
                    , isEnableSmartARProperty.getQualifiedName()
                    , idProperty.getQualifiedName()
            };

    @Override
    public Class<AppInformationEntity> getModelClass() {
        return AppInformationEntity.class;
    }

    /**
     * Reads column positions, not names, so the cursor must have been opened with
     * getDefaultResultColumns() as its projection. The salesUpdateDate column at index 3 fills
     * entity.salesScheduleUpdateDate. No isNull checks are made, which fits the NOT NULL
     * constraints on the ten date columns and the flag.
     */
    @Override
    public Object newModelFromCursor(Cursor cursor) {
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
        // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
        entity.isEnableSmartAR = cursor.getLong(10) != 0;
        entity.id = cursor.getLong(11);
        return entity;
    }

    /**
     * Indices 1 to 11 match the eleven placeholders of getInsertStatement(), which leaves id out.
     */
    @Override
    public void bindArgs(SQLiteStatement stmt, Object model, boolean addPrimaryKey) {
        // The cast throws ClassCastException when the model is not an AppInformationEntity.
        final AppInformationEntity entity = (AppInformationEntity) model;
        stmt.bindLong(1, entity.concertUpdateDate);
        stmt.bindLong(2, entity.goodsUpdateDate);
        stmt.bindLong(3, entity.categoryUpdateDate);
        // salesScheduleUpdateDate is bound in the slot of the salesUpdateDate column, the fourth
        // in the INSERT column list.
        stmt.bindLong(4, entity.salesScheduleUpdateDate);
        stmt.bindLong(5, entity.salesVenueUpdateDate);
        stmt.bindLong(6, entity.informationUpdateDate);
        stmt.bindLong(7, entity.dictionaryUpdateDate);
        stmt.bindLong(8, entity.appVersionUpdateDate);
        stmt.bindLong(9, entity.qaUpdateDate);
        stmt.bindLong(10, entity.manualUpdateDate);
        // The flag is written as 1 or 0, the same encoding newModelFromCursor(Cursor) decodes at
        // index 10.
        stmt.bindLong(11, entity.isEnableSmartAR ? 1 : 0);
        // When addPrimaryKey is false a twelfth value, the entity id, is bound at index 12.
        if (!addPrimaryKey) {
            stmt.bindLong(12, entity.id);
        }
    }

    @Override
    public Object[] convertToArgs(Object model, boolean addPrimaryKey) {
        final AppInformationEntity entity = (AppInformationEntity) model;
        // The array holds eleven values when addPrimaryKey is true and twelve when it is false,
        // index 11 then carrying id. With eleven slots the order lines up with the eleven INSERT
        // columns, for example result[3] is salesScheduleUpdateDate for the salesUpdateDate
        // column.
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
        // Stored as 1 or 0 to match how newModelFromCursor(Cursor) reads the BOOLEAN column back.
        result[10] = entity.isEnableSmartAR ? 1 : 0;
        // Only in the twelve-slot case is id stored; with eleven slots index 11 would be out of
        // range, which this check avoids.
        if (!addPrimaryKey) {
            result[11] = entity.id;
        }
        return result;
    }

    @Override
    public String getTableName() {
        // The plain name, unescaped; getEscapedTableName() returns the backquoted form used in
        // SQL.
        return "AppInformation";
    }

    @Override
    public String getEscapedTableName() {
        return "`AppInformation`";
    }

    @Override
    public String getEscapedTableAlias() {
        return alias != null ? '`' + alias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        // The FROM clause is just the escaped table name, with no alias or join.
        return getEscapedTableName();
    }

    @Override
    public String[] getDefaultResultColumns() {
        // Returns the field array itself, not a copy, so writing into it would change the select
        // list, and with it the positional reads, of later default queries.
        return allColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Every data column is NOT NULL, so an insert with a missing value fails. id is INTEGER
        // PRIMARY KEY AUTOINCREMENT: since getInsertStatement() leaves it out, SQLite assigns a
        // new id above any it has used before, for example 1 on a fresh table.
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

    @Override
    public String getInsertStatement() {
        // Lists the eleven data columns in allColumns order and omits id, so each insert creates a
        // new row with a generated id; the eleven placeholders are filled by bindArgs or
        // convertToArgs in the same order.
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
     * No index is declared for this table, so Orma has nothing extra to create; the list returned
     * is empty and immutable.
     */
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }
}
