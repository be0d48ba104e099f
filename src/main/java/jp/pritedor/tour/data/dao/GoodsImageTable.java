/*
 * Describes the GoodsImage SQLite table to Orma: its columns, the DDL for the table and its two
 * indexes, the INSERT text, and the mapping between GoodsImage objects and rows. Reads go through
 * getDefaultResultColumns, whose column order fixes the cursor indexes that newModelFromCursor
 * uses. Writes go through bindArgs or convertToArgs. Their argument positions follow the INSERT
 * column list, and id is added after the six data columns only when not inserting. One shared
 * instance is registered when the class loads.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsImageTable implements Schema {
    /**
     * Registered with Orma's Schemas when the class initializes; INSTANCE holds the object that
     * register returns.
     */
    public static final GoodsImageTable INSTANCE = Schemas.register(new GoodsImageTable());
    /**
     * PRIMARY_KEY, AUTOINCREMENT and AUTO_VALUE mark id as assigned by the database, so the INSERT
     * statement and the insert-time arguments leave it out.
     */
    public final ColumnDef<GoodsImage, Long> id = new ColumnDef<GoodsImage, Long>(this, "id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTOINCREMENT | ColumnDef.AUTO_VALUE) {};
    /**
     * INDEXED here and on goodsId matches the two CREATE INDEX statements in
     * getCreateIndexStatements.
     */
    public final ColumnDef<GoodsImage, String> imageFileName = new ColumnDef<GoodsImage, String>(this, "image_file_name", String.class, "TEXT", ColumnDef.INDEXED) {};
    public final ColumnDef<GoodsImage, Long> imageFileUpdateDateProperty = new ColumnDef<GoodsImage, Long>(this, "image_file_update_date", Long.TYPE, "INTEGER", 0) {};
    public final ColumnDef<GoodsImage, Long> imageFileUpdateDateBeforeProperty = new ColumnDef<GoodsImage, Long>(this, "image_file_update_date_before", Long.TYPE, "INTEGER", 0) {};
    /**
     * Declared as BOOLEAN but written as 1 or 0, then read back as a long compared with zero.
     */
    public final ColumnDef<GoodsImage, Boolean> zoomableFlagProperty = new ColumnDef<GoodsImage, Boolean>(this, "zoomable_flag", Boolean.TYPE, "BOOLEAN", 0) {};
    public final ColumnDef<GoodsImage, String> goodsId = new ColumnDef<GoodsImage, String>(this, "goods_id", String.class, "TEXT", ColumnDef.INDEXED) {};
    /**
     * The SQL name is camel-case sortOrder, unlike the snake_case names of the other columns; the
     * DDL, the INSERT and GoodsImageUpdate use this same spelling.
     */
    public final ColumnDef<GoodsImage, Integer> sortOrderProperty = new ColumnDef<GoodsImage, Integer>(this, "sortOrder", Integer.TYPE, "INTEGER", 0) {};
    /**
     * This order fixes the cursor indexes read in newModelFromCursor(Cursor), with id last at
     * index 6. Reorder both
     * together.
     */
    private final String[] columns = {this.imageFileName.getQualifiedName(), this.imageFileUpdateDateProperty.getQualifiedName(), this.imageFileUpdateDateBeforeProperty.getQualifiedName(), this.zoomableFlagProperty.getQualifiedName(), this.goodsId.getQualifiedName(), this.sortOrderProperty.getQualifiedName(), this.id.getQualifiedName()};
    private final String alias = null;

    @Override
    public final Class<GoodsImage> getModelClass() {
        return GoodsImage.class;
    }

    @Override
    public final Object newModelFromCursor(Cursor cursor) {
        GoodsImage goodsImage = new GoodsImage();
        goodsImage.imageFileName = cursor.getString(0);
        goodsImage.imageFileUpdateDate = cursor.getLong(1);
        goodsImage.imageFileUpdateDateBefore = cursor.getLong(2);
        // Any nonzero value reads as true, so the 1 written by bindArgs or convertToArgs comes
        // back as true.
        goodsImage.zoomableFlag = cursor.getLong(3) != 0;
        goodsImage.goodsId = cursor.getString(4);
        goodsImage.sortOrder = cursor.getInt(5);
        goodsImage.id = cursor.getLong(6);
        return goodsImage;
    }

    @Override
    public final void bindArgs(SQLiteStatement statement, Object entity, boolean inserting) {
        GoodsImage goodsImage = (GoodsImage) entity;
        // Bind positions are one-based and follow the INSERT column order, from image_file_name at
        // 1 to sortOrder at 6.
        statement.bindString(1, goodsImage.imageFileName);
        statement.bindLong(2, goodsImage.imageFileUpdateDate);
        statement.bindLong(3, goodsImage.imageFileUpdateDateBefore);
        statement.bindLong(4, goodsImage.zoomableFlag ? 1 : 0);
        statement.bindString(5, goodsImage.goodsId);
        statement.bindLong(6, goodsImage.sortOrder);
        // The auto-increment id is only bound when not inserting
        if (!inserting) {
            statement.bindLong(7, goodsImage.id);
        }
    }

    @Override
    public final Object[] convertToArgs(Object entity, boolean inserting) {
        GoodsImage goodsImage = (GoodsImage) entity;
        // Six slots when inserting and seven otherwise, so id can take index 6. An insert fills
        // only result[0] to result[5].
        Object[] result = new Object[(inserting ? 6 : 7)];
        // Rejected here because image_file_name is NOT NULL in getCreateTableStatement(). goods_id
        // below is checked the same way.
        if (goodsImage.imageFileName == null) {
            throw new IllegalArgumentException("GoodsImage.imageFileName must not be null, or use @Nullable to declare it as NULL");
        }
        result[0] = goodsImage.imageFileName;
        result[1] = Long.valueOf(goodsImage.imageFileUpdateDate);
        result[2] = Long.valueOf(goodsImage.imageFileUpdateDateBefore);
        // Stored as the Integer 1 or 0, matching the value bindArgs binds.
        result[3] = goodsImage.zoomableFlag ? 1 : 0;
        if (goodsImage.goodsId == null) {
            throw new IllegalArgumentException("GoodsImage.goodsId must not be null, or use @Nullable to declare it as NULL");
        }
        result[4] = goodsImage.goodsId;
        result[5] = Integer.valueOf(goodsImage.sortOrder);
        if (!inserting) {
            result[6] = Long.valueOf(goodsImage.id);
        }
        return result;
    }

    @Override
    public final String getTableName() {
        return "GoodsImage";
    }

    @Override
    public final String getEscapedTableName() {
        return "`GoodsImage`";
    }

    @Override
    public final String getEscapedTableAlias() {
        // alias is always null here, so getEscapedTableAlias() always returns null.
        if (this.alias == null) {
            return null;
        }
        return "`" + this.alias + "`";
    }

    @Override
    public final String getSelectFromTableClause() {
        return "`GoodsImage`";
    }

    @Override
    public final String[] getDefaultResultColumns() {
        // Returns the same array on every call, so all callers share one instance.
        return this.columns;
    }

    @Override
    public final String getCreateTableStatement() {
        // id has no NOT NULL. As INTEGER PRIMARY KEY AUTOINCREMENT, SQLite gives it a new value
        // when an INSERT leaves it out, as getInsertStatement does.
        return "CREATE TABLE `GoodsImage` (`image_file_name` TEXT NOT NULL, `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `zoomable_flag` BOOLEAN NOT NULL, `goods_id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final String getInsertStatement() {
        // Its six placeholders line up with bind positions 1 to 6 in bindArgs and with result[0]
        // to result[5] in convertToArgs.
        return "INSERT" + " INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_image_file_name_on_GoodsImage` ON `GoodsImage` (`image_file_name`)", "CREATE INDEX `index_goods_id_on_GoodsImage` ON `GoodsImage` (`goods_id`)");
    }
}
