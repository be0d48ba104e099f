/*
 * A delete builder for QrCodeGoods rows. whereId adds an id equality filter through the base
 * class's where and returns the builder, so a chain ends with execute(). getSchema() hands the dao
 * to the base.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

public final class QrCodeGoodsDelete extends Deleter<QrCodeGoods, QrCodeGoodsDelete> {
  public final QrCodeGoodsDao dao;

  public QrCodeGoodsDelete(OrmaConnection db, QrCodeGoodsDao dao) {
    super(db);
    this.dao = dao;
  }

  /**
   * Filters on the autoincrement primary key, so at most one row matches.
   */
  public final QrCodeGoodsDelete whereId(long id) {
    return where(dao.id, "=", id);
  }

  @Override public final Schema<QrCodeGoods> getSchema() {
    return dao;
  }
}
