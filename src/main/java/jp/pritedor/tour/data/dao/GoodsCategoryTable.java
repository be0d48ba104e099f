/*
 * Maps the GoodsCategory table to GoodsCategoryEntity for Orma. One column order is shared by
 * allColumns, the cursor reader, the CREATE and INSERT strings and both binders: image_file_name,
 * image_file_update_date, image_file_update_date_before, name, sales_venue_id, then the
 * goods_category_id key. The key is a TEXT value supplied by the record, so withoutAutoId changes
 * nothing. sales_venue_id gets its own index for lookups by venue.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsCategoryTable implements Schema {
    public static final GoodsCategoryTable INSTANCE = Schemas.register(new GoodsCategoryTable());
    private final String tableAlias = null;

    public static final String TABLE_NAME = "GoodsCategory";

    /**
     * TEXT primary key. convertToArgs throws if goodsCategoryId is null.
     */
    public final ColumnDef<GoodsCategoryEntity, String> goodsCategoryId = new ColumnDef<GoodsCategoryEntity, String>(this, "goods_category_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
    };
    /**
     * image_file_name and name are the nullable columns. They are null-checked on read and bound
     * with bindNull when empty.
     */
    public final ColumnDef<GoodsCategoryEntity, String> imageFileName = new ColumnDef<GoodsCategoryEntity, String>(this, "image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) {
    };

    public final ColumnDef<GoodsCategoryEntity, Long> imageFileUpdateDate = new ColumnDef<GoodsCategoryEntity, Long>(this, "image_file_update_date", Long.TYPE, "INTEGER", 0) {
    };
    public final ColumnDef<GoodsCategoryEntity, Long> imageFileUpdateDateBefore = new ColumnDef<GoodsCategoryEntity, Long>(this, "image_file_update_date_before", Long.TYPE, "INTEGER", 0) {
    };
    public final ColumnDef<GoodsCategoryEntity, String> name = new ColumnDef<GoodsCategoryEntity, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {
    };
    /**
     * The INDEXED flag pairs with getCreateIndexStatements, and the CREATE TABLE marks this column
     * NOT NULL.
     */
    public final ColumnDef<GoodsCategoryEntity, String> salesVenueId = new ColumnDef<GoodsCategoryEntity, String>(this, "sales_venue_id", String.class, "TEXT", ColumnDef.INDEXED) {
    };

    /**
     * Cursor indexes follow this order: image_file_name 0, the two update dates 1 and 2, name 3,
     * sales_venue_id 4 and goods_category_id 5.
     */
    private final String[] allColumns = new String[] { imageFileName.getQualifiedName(), imageFileUpdateDate.getQualifiedName(), imageFileUpdateDateBefore.getQualifiedName(), name.getQualifiedName(), salesVenueId.getQualifiedName(), goodsCategoryId.getQualifiedName() };

    public GoodsCategoryTable() {
    }

    public final Class<GoodsCategoryEntity> getModelClass() {
        return GoodsCategoryEntity.class;
    }

    /**
     * Reads a row by fixed index in allColumns order. Indexes 0 and 3 are null-checked. Indexes 4
     * and 5 are read without a check.
     */
    public final Object newModelFromCursor(Cursor cursor) {
        int first = 0;
        GoodsCategoryEntity goodsCategoryEntity = new GoodsCategoryEntity();
        goodsCategoryEntity.imageFileName = cursor.isNull(first) ? null : cursor.getString(first);
        int column = 1;
        goodsCategoryEntity.imageFileUpdateDate = cursor.getLong(column);
        column = 2;
        goodsCategoryEntity.imageFileUpdateDateBefore = cursor.getLong(column);
        goodsCategoryEntity.name = cursor.isNull(3) ? null : cursor.getString(3);
        goodsCategoryEntity.salesVenueId = cursor.getString(4);
        goodsCategoryEntity.goodsCategoryId = cursor.getString(5);
        return goodsCategoryEntity;
    }

    /**
     * Parameter n is cursor index n-1. For example, a record whose name is null binds NULL at 4
     * and its salesVenueId at 5.
     */
    public final void bindArgs(SQLiteStatement statement, Object model, boolean withoutAutoId) {
        GoodsCategoryEntity goodsCategoryEntity = (GoodsCategoryEntity) model;
        if (goodsCategoryEntity.imageFileName != null) {
            statement.bindString(1, goodsCategoryEntity.imageFileName);
        } else {
            statement.bindNull(1);
        }
        statement.bindLong(2, goodsCategoryEntity.imageFileUpdateDate);
        statement.bindLong(3, goodsCategoryEntity.imageFileUpdateDateBefore);
        if (goodsCategoryEntity.name != null) {
            statement.bindString(4, goodsCategoryEntity.name);
        } else {
            statement.bindNull(4);
        }
        // salesVenueId and goodsCategoryId are bound with no null check, and Android's bindString
        // rejects null, so both must be set before insert.
        statement.bindString(5, goodsCategoryEntity.salesVenueId);
        statement.bindString(6, goodsCategoryEntity.goodsCategoryId);
    }

    /**
     * Fills six 0-based slots in bindArgs order, and a null image file name or name stays a null
     * slot. salesVenueId is checked before goodsCategoryId, so when both are null the venueId
     * message is the one thrown.
     */
    public final Object[] convertToArgs(Object model, boolean withoutAutoId) {
        GoodsCategoryEntity goodsCategoryEntity = (GoodsCategoryEntity) model;
        Object[] args = new Object[6];
        if (goodsCategoryEntity.imageFileName != null) {
            args[0] = goodsCategoryEntity.imageFileName;
        }
        args[1] = Long.valueOf(goodsCategoryEntity.imageFileUpdateDate);
        args[2] = Long.valueOf(goodsCategoryEntity.imageFileUpdateDateBefore);
        if (goodsCategoryEntity.name != null) {
            args[3] = goodsCategoryEntity.name;
        }
        if (goodsCategoryEntity.salesVenueId != null) {
            args[4] = goodsCategoryEntity.salesVenueId;
            if (goodsCategoryEntity.goodsCategoryId != null) {
                args[5] = goodsCategoryEntity.goodsCategoryId;
                return args;
            }
            throw new IllegalArgumentException("GoodsCategory.id must not be null, or use @Nullable to declare it as NULL");
        }
        throw new IllegalArgumentException("GoodsCategory.venueId must not be null, or use @Nullable to declare it as NULL");
    }

    public final String getTableName() {
        return TABLE_NAME;
    }

    public final String getEscapedTableName() {
        return "`GoodsCategory`";
    }

    public final String getEscapedTableAlias() {
        return this.tableAlias != null ? "`" + this.tableAlias + "`" : null;
    }

    public final String getSelectFromTableClause() {
        return "`GoodsCategory`";
    }

    public final String[] getDefaultResultColumns() {
        return this.allColumns;
    }

    public final String getCreateTableStatement() {
        return "CREATE TABLE `GoodsCategory` (`image_file_name` TEXT , `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `name` TEXT , `sales_venue_id` TEXT NOT NULL, `goods_category_id` TEXT PRIMARY KEY)";
    }

    public final String getInsertStatement() {
        return "INSERT" + " INTO `GoodsCategory` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`name`,`sales_venue_id`,`goods_category_id`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * The index name combines the column and table names. It is the only secondary index for this
     * table and backs whereSalesVenueId.
     */
    public final List<String> getCreateIndexStatements() {
        return Arrays.asList(new String[] { "CREATE INDEX `index_sales_venue_id_on_GoodsCategory` ON `GoodsCategory` (`sales_venue_id`)" });
    }
}
