/*
 * Orma schema for the Goods table, mapped onto Area objects. It supplies the create, insert and
 * index SQL and binds an Area's fields to statement slots. It also rebuilds an Area from a cursor
 * row and converts one into an argument array. The registered INSTANCE is the handler that
 * AppDatabase lists and passes to GoodsQueryBuilder, GoodsUpdateBuilder and GoodsDeleteBuilder.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the `Goods` table to Area objects. The column order is shared by allColumns,
 * getCreateTableStatement(), getInsertStatement(), the binder and the cursor reader. Changing it
 * in one place without the others shifts every index.
 */
public final class GoodsDao implements Schema<Area> {

  /**
   * Registered once at class load; AppDatabase.daos holds this same object.
   */
  public static final GoodsDao INSTANCE = Schemas.register(new GoodsDao());

  /**
   * Always null, so getEscapedTableAlias() always returns null.
   */
  private final String alias = null;

  /**
   * Primary key, placed last everywhere, so it binds to slot 12 and is read from cursor index 11.
   */
  public final ColumnDef<Area, String> goodsId =
      new ColumnDef<Area, String>(this, "goods_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {};

  public final ColumnDef<Area, String> name =
      new ColumnDef<Area, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {};

  /**
   * Flag 0 means no key, index or nullability; the create statement marks price NOT NULL to match.
   */
  public final ColumnDef<Area, Integer> price =
      new ColumnDef<Area, Integer>(this, "price", int.class, "INTEGER", 0) {};

  public final ColumnDef<Area, String> goodsCategoryId =
      new ColumnDef<Area, String>(this, "goods_category_id", String.class, "TEXT", ColumnDef.NULLABLE) {};

  public final ColumnDef<Area, String> description =
      new ColumnDef<Area, String>(this, "description", String.class, "TEXT", ColumnDef.NULLABLE) {};

  public final ColumnDef<Area, Integer> sortOrderParent =
      new ColumnDef<Area, Integer>(this, "sort_order_parent", int.class, "INTEGER", 0) {};

  public final ColumnDef<Area, Integer> sortOrderChild =
      new ColumnDef<Area, Integer>(this, "sort_order_child", int.class, "INTEGER", 0) {};

  public final ColumnDef<Area, Integer> purchaseLimit =
      new ColumnDef<Area, Integer>(this, "purchase_limit", int.class, "INTEGER", 0) {};

  public final ColumnDef<Area, String> shortGoodsId =
      new ColumnDef<Area, String>(this, "short_goods_id", String.class, "TEXT", ColumnDef.NULLABLE) {};

  /**
   * Stored as 1 or 0 by bindArgs and convertToArgs, and read back with any nonzero value meaning
   * true.
   */
  public final ColumnDef<Area, Boolean> soldoutFlag =
      new ColumnDef<Area, Boolean>(this, "soldout_flag", boolean.class, "BOOLEAN", 0) {};

  public final ColumnDef<Area, Boolean> smartArFlag =
      new ColumnDef<Area, Boolean>(this, "smart_ar_flag", boolean.class, "BOOLEAN", 0) {};

  /**
   * INDEXED but not NULLABLE: the create statement declares it NOT NULL,
   * getCreateIndexStatements() adds its index, and convertToArgs rejects null.
   */
  public final ColumnDef<Area, String> salesVenueId =
      new ColumnDef<Area, String>(this, "sales_venue_id", String.class, "TEXT", ColumnDef.INDEXED) {};

  /**
   * Default result columns in the order newModelFromCursor reads them: cursor index 0 is name and
   * index 11 is goods_id.
   */
  private final String[] allColumns = {name.getQualifiedName(),
      price.getQualifiedName(),
      goodsCategoryId.getQualifiedName(),
      description.getQualifiedName(),
      sortOrderParent.getQualifiedName(),
      sortOrderChild.getQualifiedName(),
      purchaseLimit.getQualifiedName(),
      shortGoodsId.getQualifiedName(),
      soldoutFlag.getQualifiedName(),
      smartArFlag.getQualifiedName(),
      salesVenueId.getQualifiedName(),
      goodsId.getQualifiedName()};

  public GoodsDao() {
  }

  @Override public final String getTableName() {
    return "Goods";
  }

  @Override public final Class<Area> getModelClass() {
    return Area.class;
  }

  @Override public final String getEscapedTableName() {
    return "`Goods`";
  }

  @Override public final String getEscapedTableAlias() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override public final String getSelectFromTableClause() {
    return "`Goods`";
  }

  @Override public final String[] getDefaultResultColumns() {
    return allColumns;
  }

  @Override public final String getCreateTableStatement() {
    // The nullable columns (name, goods_category_id, description, short_goods_id) have no
    // constraint. The ints, the booleans and sales_venue_id are NOT NULL.
    return "CREATE TABLE `Goods` (`name` TEXT , `price` INTEGER NOT NULL, `goods_category_id` TEXT , `description` TEXT , `sort_order_parent` INTEGER NOT NULL, `sort_order_child` INTEGER NOT NULL, `purchase_limit` INTEGER NOT NULL, `short_goods_id` TEXT , `soldout_flag` BOOLEAN NOT NULL, `smart_ar_flag` BOOLEAN NOT NULL, `sales_venue_id` TEXT NOT NULL, `goods_id` TEXT PRIMARY KEY)";
  }

  @Override public final String getInsertStatement() {
    // All twelve columns are listed, including goods_id, so the key value always comes from the
    // entity.
    return new StringBuilder().append("INSERT")
        .append(" INTO `Goods` (`name`,`price`,`goods_category_id`,`description`,`sort_order_parent`,`sort_order_child`,`purchase_limit`,`short_goods_id`,`soldout_flag`,`smart_ar_flag`,`sales_venue_id`,`goods_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)")
        .toString();
  }

  @Override public final List<String> getCreateIndexStatements() {
    return Arrays.asList("CREATE INDEX `index_sales_venue_id_on_Goods` ON `Goods` (`sales_venue_id`)");
  }

  /**
   * Slots are 1-based and follow the insert column list. Nullable strings bind NULL when absent.
   * sales_venue_id and goods_id are bound through bindString with no null branch.
   */
  @Override public final void bindArgs(SQLiteStatement stmt, Area entity, boolean asInsert) {
    if (entity.name != null) {
      stmt.bindString(1, entity.name);
    } else {
      stmt.bindNull(1);
    }
    stmt.bindLong(2, entity.price);
    if (entity.goodsCategoryId != null) {
      stmt.bindString(3, entity.goodsCategoryId);
    } else {
      stmt.bindNull(3);
    }
    if (entity.description != null) {
      stmt.bindString(4, entity.description);
    } else {
      stmt.bindNull(4);
    }
    stmt.bindLong(5, entity.sortOrderParent);
    stmt.bindLong(6, entity.sortOrderChild);
    stmt.bindLong(7, entity.purchaseLimit);
    if (entity.shortGoodsId != null) {
      stmt.bindString(8, entity.shortGoodsId);
    } else {
      stmt.bindNull(8);
    }
    // true binds 1 and false binds 0.
    stmt.bindLong(9, entity.soldoutFlag ? 1 : 0);
    stmt.bindLong(10, entity.smartArFlag ? 1 : 0);
    stmt.bindString(11, entity.salesVenueId);
    stmt.bindString(12, entity.goodsId);
  }

  /**
   * Indexes are 0-based and follow allColumns, so each is one less than its bind slot; for example
   * name is slot 1 but cursor index 0.
   */
  @Override public final Object newModelFromCursor(Cursor cursor) {
    Area entity = new Area();
    entity.name = cursor.isNull(0) ? null : cursor.getString(0);
    entity.price = cursor.getInt(1);
    entity.goodsCategoryId = cursor.isNull(2) ? null : cursor.getString(2);
    entity.description = cursor.isNull(3) ? null : cursor.getString(3);
    entity.sortOrderParent = cursor.getInt(4);
    entity.sortOrderChild = cursor.getInt(5);
    entity.purchaseLimit = cursor.getInt(6);
    entity.shortGoodsId = !cursor.isNull(7) ? cursor.getString(7) : null;
    // Any nonzero stored value reads as true, so a stored 1 comes back as true.
    entity.soldoutFlag = cursor.getLong(8) != 0;
    entity.smartArFlag = cursor.getLong(9) != 0;
    entity.salesVenueId = cursor.getString(10);
    entity.goodsId = cursor.getString(11);
    return entity;
  }

  /**
   * Indexes match allColumns. Absent nullable strings leave their slots null in the array. The two
   * NOT NULL strings throw instead, so no array is returned for such an entity.
   */
  @Override public final Object[] convertToArgs(Area entity, boolean isInsert) {
    final Object[] result = new Object[12];
    if (entity.name != null) {
      result[0] = entity.name;
    }
    result[1] = entity.price;
    if (entity.goodsCategoryId != null) {
      result[2] = entity.goodsCategoryId;
    }
    if (entity.description != null) {
      result[3] = entity.description;
    }
    result[4] = entity.sortOrderParent;
    result[5] = entity.sortOrderChild;
    result[6] = entity.purchaseLimit;
    if (entity.shortGoodsId != null) {
      result[7] = entity.shortGoodsId;
    }
    result[8] = entity.soldoutFlag ? 1 : 0;
    result[9] = entity.smartArFlag ? 1 : 0;
    if (entity.salesVenueId != null) {
      result[10] = entity.salesVenueId;
    } else {
      throw new IllegalArgumentException("Goods.venueId must not be null, or use @Nullable to declare it as NULL");
    }
    if (entity.goodsId != null) {
      result[11] = entity.goodsId;
    } else {
      throw new IllegalArgumentException("Goods.id must not be null, or use @Nullable to declare it as NULL");
    }
    return result;
  }
}
