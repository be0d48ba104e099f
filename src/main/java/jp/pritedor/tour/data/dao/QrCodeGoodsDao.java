/*
 * Orma schema for the QRCodeGoods table, mapping QrCodeGoods objects to qr_code_id, goods_id,
 * count and an auto-increment id. On insert the id is left out of the SQL, the binding and the
 * argument array, so SQLite assigns it. Reads and non-insert argument arrays carry the id as the
 * fourth value. AppDatabase uses the registered INSTANCE for its IdFilter query, its delete helper
 * and its Inserter.
 */
package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class QrCodeGoodsDao implements Schema<QrCodeGoods> {
  public static final QrCodeGoodsDao INSTANCE = Schemas.register(new QrCodeGoodsDao());

  private final String alias = null;

  /**
   * The database generates this key, which is why every insert path skips it.
   */
  public final ColumnDef<QrCodeGoods, Long> id =
      new ColumnDef<QrCodeGoods, Long>(this, "id", long.class, "INTEGER",
          ColumnDef.PRIMARY_KEY | ColumnDef.AUTOINCREMENT | ColumnDef.AUTO_VALUE) {};

  public final ColumnDef<QrCodeGoods, Long> qrCodeId =
      new ColumnDef<QrCodeGoods, Long>(this, "qr_code_id", long.class, "INTEGER", ColumnDef.INDEXED) {};

  public final ColumnDef<QrCodeGoods, String> goodsId =
      new ColumnDef<QrCodeGoods, String>(this, "goods_id", String.class, "TEXT", ColumnDef.INDEXED) {};

  public final ColumnDef<QrCodeGoods, Integer> count =
      new ColumnDef<QrCodeGoods, Integer>(this, "count", int.class, "INTEGER", 0) {};

  /**
   * id sits last, matching cursor index 3 in newModelFromCursor.
   */
  private final String[] allColumns = {qrCodeId.getQualifiedName(),
      goodsId.getQualifiedName(),
      count.getQualifiedName(),
      id.getQualifiedName()};

  public QrCodeGoodsDao() {
  }

  @Override public final String getTableName() {
    return "QRCodeGoods";
  }

  @Override public final Class<QrCodeGoods> getModelClass() {
    return QrCodeGoods.class;
  }

  @Override public final String getEscapedTableName() {
    return "`QRCodeGoods`";
  }

  @Override public final String getEscapedTableAlias() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override public final String getSelectFromTableClause() {
    return "`QRCodeGoods`";
  }

  @Override public final String[] getDefaultResultColumns() {
    return allColumns;
  }

  @Override public final String getCreateTableStatement() {
    // AUTOINCREMENT key. qr_code_id and goods_id are NOT NULL and each has its own index in
    // getCreateIndexStatements().
    return "CREATE TABLE `QRCodeGoods` (`qr_code_id` INTEGER NOT NULL, `goods_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override public final String getInsertStatement() {
    // Three placeholders only; id is absent, so SQLite fills it.
    return new StringBuilder().append("INSERT")
        .append(" INTO `QRCodeGoods` (`qr_code_id`,`goods_id`,`count`) VALUES (?,?,?)")
        .toString();
  }

  @Override public final List<String> getCreateIndexStatements() {
    return Arrays.asList("CREATE INDEX `index_qr_code_id_on_QRCodeGoods` ON `QRCodeGoods` (`qr_code_id`)",
        "CREATE INDEX `index_goods_id_on_QRCodeGoods` ON `QRCodeGoods` (`goods_id`)");
  }

  /**
   * When asInsert is true only slots 1 to 3 are bound, matching the insert statement; otherwise id
   * is also bound to slot 4.
   */
  @Override public final void bindArgs(SQLiteStatement stmt, QrCodeGoods entity, boolean asInsert) {
    stmt.bindLong(1, entity.qrCodeId);
    // goodsId goes through bindString with no null branch, whereas convertToArgs throws on null.
    stmt.bindString(2, entity.goodsId);
    stmt.bindLong(3, entity.count);
    if (!asInsert) {
      stmt.bindLong(4, entity.id);
    }
  }

  @Override public final Object newModelFromCursor(Cursor cursor) {
    QrCodeGoods entity = new QrCodeGoods();
    entity.qrCodeId = cursor.getLong(0);
    entity.goodsId = cursor.getString(1);
    entity.count = cursor.getInt(2);
    entity.id = cursor.getLong(3);
    return entity;
  }

  /**
   * The array length follows isInsert: 3 for an insert, 4 otherwise, with id at index 3. Example:
   * new QrCodeGoods(2, 10, "g1") on insert gives [10, "g1", 2].
   */
  @Override public final Object[] convertToArgs(QrCodeGoods entity, boolean isInsert) {
    final Object[] result = new Object[isInsert ? 3 : 4];
    result[0] = entity.qrCodeId;
    if (entity.goodsId != null) {
      result[1] = entity.goodsId;
    } else {
      throw new IllegalArgumentException("QRCodeGoods.goodsId must not be null, or use @Nullable to declare it as NULL");
    }
    result[2] = entity.count;
    if (!isInsert) {
      result[3] = entity.id;
    }
    return result;
  }
}
