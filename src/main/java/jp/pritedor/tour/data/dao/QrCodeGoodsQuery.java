package jp.pritedor.tour.data.dao;

import com.b.a.a.a.c_2;
import com.b.a.a.a.f;
import com.b.a.a.a.h;

public final class QrCodeGoodsQuery extends c_2<QrCodeGoods, QrCodeGoodsQuery> {
  public final QrCodeGoodsDao dao;

  public QrCodeGoodsQuery(f db, QrCodeGoodsDao dao) {
    super(db);
    this.dao = dao;
  }

  /**
   * Filters on the autoincrement primary key, so at most one row matches.
   */
  public final QrCodeGoodsQuery whereId(long id) {
    return a(dao.id, "=", id);
  }

  @Override public final h<QrCodeGoods> m() {
    return dao;
  }
}
