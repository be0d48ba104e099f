package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.i;

/**
 * Query builder over the Goods table. a() and clone() both return a new builder made by the copy
 * constructor.
 */
public final class GoodsQueryBuilder extends i<Area, GoodsQueryBuilder> {
  final GoodsDao dao;

  public GoodsQueryBuilder(f db, GoodsDao dao) {
    super(db);
    this.dao = dao;
  }

  /**
   * Copy constructor; the copy keeps the same dao, so it targets the same table.
   */
  private GoodsQueryBuilder(GoodsQueryBuilder src) {
    super(src);
    this.dao = src.dao;
  }

  private GoodsQueryBuilder copy() {
    return new GoodsQueryBuilder(this);
  }

  @Override public final i a() {
    return copy();
  }

  public final GoodsQueryBuilder whereSalesVenueId(String salesVenueId) {
    // Equality filter on the indexed sales_venue_id column.
    return (GoodsQueryBuilder) this.a(dao.salesVenueId, "=", salesVenueId);
  }

  public final GoodsQueryBuilder whereGoodsId(String goodsId) {
    return (GoodsQueryBuilder) this.a(dao.goodsId, "=", goodsId);
  }

  /**
   * Clones this query.
   */
  @Override public final Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override public final h<Area> m() {
    return dao;

  }
}
