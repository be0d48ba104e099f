package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.b.a.a.a.b_2;
import com.b.a.a.a.h;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the QRCodeGoods table. id is AUTOINCREMENT, so the INSERT lists only three columns. The
 * binder and value array add id only when not inserting.
 */
public final class QrCodeGoodsDao implements h<QrCodeGoods> {
  public static final QrCodeGoodsDao INSTANCE = com.b.a.a.a.c.c.a(new QrCodeGoodsDao());

  private final String alias = null;

  public final b_2<QrCodeGoods, Long> id =
      new b_2<QrCodeGoods, Long>(this, "id", long.class, "INTEGER",
          b_2.a | b_2.c | b_2.b) {};

  public final b_2<QrCodeGoods, Long> qrCodeId =
      new b_2<QrCodeGoods, Long>(this, "qr_code_id", long.class, "INTEGER", b_2.e) {};

  public final b_2<QrCodeGoods, String> goodsId =
      new b_2<QrCodeGoods, String>(this, "goods_id", String.class, "TEXT", b_2.e) {};

  public final b_2<QrCodeGoods, Integer> count =
      new b_2<QrCodeGoods, Integer>(this, "count", int.class, "INTEGER", 0) {};

  /**
   * id is placed last so that leaving it out for inserts keeps parameters 1..3 and slots 0..2
   * unchanged. The reader takes it at cursor index 3.
   */
  private final String[] allColumns = {qrCodeId.b(),
      goodsId.b(),
      count.b(),
      id.b()};

  public QrCodeGoodsDao() {
  }

  @Override public final String b() {
    return "QRCodeGoods";
  }

  @Override public final Class<QrCodeGoods> a() {
    return QrCodeGoods.class;
  }

  @Override public final String c() {
    return "`QRCodeGoods`";
  }

  @Override public final String d() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override public final String e() {
    return "`QRCodeGoods`";
  }

  @Override public final String[] f() {
    return allColumns;
  }

  @Override public final String g() {
    // AUTOINCREMENT key. qr_code_id and goods_id are NOT NULL and each has its own index in i().
    return "CREATE TABLE `QRCodeGoods` (`qr_code_id` INTEGER NOT NULL, `goods_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override public final String h() {
    // Three placeholders; SQLite generates id.
    return new StringBuilder().append("INSERT")
        .append(" INTO `QRCodeGoods` (`qr_code_id`,`goods_id`,`count`) VALUES (?,?,?)")
        .toString();
  }

  @Override public final List<String> i() {
    return Arrays.asList("CREATE INDEX `index_qr_code_id_on_QRCodeGoods` ON `QRCodeGoods` (`qr_code_id`)",
        "CREATE INDEX `index_goods_id_on_QRCodeGoods` ON `QRCodeGoods` (`goods_id`)");
  }

  @Override public final void a(SQLiteStatement stmt, QrCodeGoods entity, boolean asInsert) {
    stmt.bindLong(1, entity.qrCodeId);
    stmt.bindString(2, entity.goodsId);
    stmt.bindLong(3, entity.count);
    // Parameter 4 exists only in non-insert statements. Binding it on the three-placeholder INSERT
    // would be out of range.
    if (!asInsert) {
      stmt.bindLong(4, entity.id);
    }
  }

  @Override public final Object a(Cursor cursor) {
    QrCodeGoods entity = new QrCodeGoods();
    entity.qrCodeId = cursor.getLong(0);
    entity.goodsId = cursor.getString(1);
    entity.count = cursor.getInt(2);
    entity.id = cursor.getLong(3);
    return entity;
  }

  /**
   * Length is 3 for insert and 4 otherwise: insert gives {qrCodeId, goodsId, count}, other uses
   * append id. A null goodsId throws IllegalArgumentException.
   */
  @Override public final Object[] a(QrCodeGoods entity, boolean isInsert) {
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
