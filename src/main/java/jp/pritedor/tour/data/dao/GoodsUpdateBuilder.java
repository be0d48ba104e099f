package jp.pritedor.tour.data.dao;

import com.b.a.a.a.f;
import com.b.a.a.a.h;
import com.b.a.a.a.j;

/**
 * Collects column values for an update of Goods. Each setter records one backquoted column name
 * and returns this for chaining.
 */
public final class GoodsUpdateBuilder extends j<Area, GoodsUpdateBuilder> {
  final GoodsDao dao;

  public GoodsUpdateBuilder(f db, GoodsDao dao) {
    super(db);
    this.dao = dao;
  }

  public final GoodsUpdateBuilder price(int price) {
    // Keys carry backquotes, matching the quoting used in the table's SQL.
    a.put("`price`", price);
    return this;
  }

  public final GoodsUpdateBuilder name(String name) {
    // A null name records an explicit NULL rather than skipping the column, so passing null clears
    // the stored value.
    if (name != null) {
      a.put("`name`", name);
    } else {
      a.putNull("`name`");
    }
    return this;
  }
  public final GoodsUpdateBuilder soldoutFlag(boolean soldoutFlag) {
    a.put("`soldout_flag`", soldoutFlag);
    return this;
  }

  public final GoodsUpdateBuilder sortOrderParent(int sortOrderParent) {
    a.put("`sort_order_parent`", sortOrderParent);
    return this;
  }

  public final GoodsUpdateBuilder goodsCategoryId(String goodsCategoryId) {
    // Null clears the column, as in name.
    if (goodsCategoryId != null) {
      a.put("`goods_category_id`", goodsCategoryId);
    } else {
      a.putNull("`goods_category_id`");
    }
    return this;
  }

  public final GoodsUpdateBuilder smartArFlag(boolean smartArFlag) {
    a.put("`smart_ar_flag`", smartArFlag);
    return this;
  }

  public final GoodsUpdateBuilder sortOrderChild(int sortOrderChild) {
    a.put("`sort_order_child`", sortOrderChild);
    return this;
  }

  public final GoodsUpdateBuilder description(String description) {
    if (description != null) {
      a.put("`description`", description);
    } else {
      a.putNull("`description`");
    }
    return this;
  }

  public final GoodsUpdateBuilder purchaseLimit(int purchaseLimit) {
    a.put("`purchase_limit`", purchaseLimit);
    return this;
  }

  public final GoodsUpdateBuilder shortGoodsId(String shortGoodsId) {
    if (shortGoodsId != null) {
      a.put("`short_goods_id`", shortGoodsId);
    } else {
      a.putNull("`short_goods_id`");
    }
    return this;
  }

  public final GoodsUpdateBuilder salesVenueId(String salesVenueId) {
    // There is no null branch here; sales_venue_id is NOT NULL in the table.
    a.put("`sales_venue_id`", salesVenueId);
    return this;
  }

  /**
   * Filters on the primary key, so at most one row matches.
   */
  public final GoodsUpdateBuilder whereGoodsId(String goodsId) {
    return this.a(dao.goodsId, "=", goodsId);
  }

  @Override public final h<Area> m() {
    return dao;
  }
}
