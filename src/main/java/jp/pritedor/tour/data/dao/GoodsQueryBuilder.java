/*
 * Chainable SELECT builder that returns Goods rows as Area objects over one connection and the
 * GoodsDao schema. Its where helpers add equality conditions on sales_venue_id or goods_id and
 * return the builder for further chaining.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Query builder over the Goods table. clone() returns a new builder made by the copy
 * constructor.
 */
public final class GoodsQueryBuilder extends Selector<Area, GoodsQueryBuilder> {
  final GoodsDao dao;

  public GoodsQueryBuilder(OrmaConnection db, GoodsDao dao) {
    super(db);
    this.dao = dao;
  }

  /**
   * Carries the parent Selector state through super(src) and keeps the same dao, so the copy
   * queries the same table.
   */
  private GoodsQueryBuilder(GoodsQueryBuilder src) {
    super(src);
    this.dao = src.dao;
  }

  private GoodsQueryBuilder copy() {
    return new GoodsQueryBuilder(this);
  }

  @Override public final Selector clone() {
    return copy();
  }

  public final GoodsQueryBuilder whereSalesVenueId(String salesVenueId) {
    return this.where(dao.salesVenueId, "=", salesVenueId);
  }

  /**
   * Equality on the primary key, so at most one row matches.
   */
  public final GoodsQueryBuilder whereGoodsId(String goodsId) {
    return this.where(dao.goodsId, "=", goodsId);
  }

  @Override public final Schema<Area> getSchema() {
    return dao;

  }
}
