/*
 * Collects column assignments for an UPDATE on Goods. Each setter puts one escaped column name and
 * its value into the inherited contents map and returns the builder. whereGoodsId narrows which
 * rows are changed. Setting the same column twice keeps the later value.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class GoodsUpdateBuilder extends Updater<Area, GoodsUpdateBuilder> {
  final GoodsDao dao;

  public GoodsUpdateBuilder(OrmaConnection db, GoodsDao dao) {
    super(db);
    this.dao = dao;
  }

  public final GoodsUpdateBuilder price(int price) {
    contents.put("`price`", price);
    return this;
  }

  /**
   * A null argument stores an explicit NULL, so passing null clears the column rather than leaving
   * it unchanged.
   */
  public final GoodsUpdateBuilder name(String name) {
    if (name != null) {
      contents.put("`name`", name);
    } else {
      contents.putNull("`name`");
    }
    return this;
  }
  public final GoodsUpdateBuilder soldoutFlag(boolean soldoutFlag) {
    contents.put("`soldout_flag`", soldoutFlag);
    return this;
  }

  public final GoodsUpdateBuilder sortOrderParent(int sortOrderParent) {
    contents.put("`sort_order_parent`", sortOrderParent);
    return this;
  }

  public final GoodsUpdateBuilder goodsCategoryId(String goodsCategoryId) {
    // Null clears the column, as in name.
    if (goodsCategoryId != null) {
      contents.put("`goods_category_id`", goodsCategoryId);
    } else {
      contents.putNull("`goods_category_id`");
    }
    return this;
  }

  public final GoodsUpdateBuilder smartArFlag(boolean smartArFlag) {
    contents.put("`smart_ar_flag`", smartArFlag);
    return this;
  }

  public final GoodsUpdateBuilder sortOrderChild(int sortOrderChild) {
    contents.put("`sort_order_child`", sortOrderChild);
    return this;
  }

  /**
   * Same null handling as name: null writes NULL into description.
   */
  public final GoodsUpdateBuilder description(String description) {
    if (description != null) {
      contents.put("`description`", description);
    } else {
      contents.putNull("`description`");
    }
    return this;
  }

  public final GoodsUpdateBuilder purchaseLimit(int purchaseLimit) {
    contents.put("`purchase_limit`", purchaseLimit);
    return this;
  }

  public final GoodsUpdateBuilder shortGoodsId(String shortGoodsId) {
    if (shortGoodsId != null) {
      contents.put("`short_goods_id`", shortGoodsId);
    } else {
      contents.putNull("`short_goods_id`");
    }
    return this;
  }

  /**
   * Unlike the nullable setters there is no null branch here; sales_venue_id is NOT NULL in the
   * table.
   */
  public final GoodsUpdateBuilder salesVenueId(String salesVenueId) {
    contents.put("`sales_venue_id`", salesVenueId);
    return this;
  }

  /**
   * Equality on the primary key goods_id, so this targets at most one row.
   */
  public final GoodsUpdateBuilder whereGoodsId(String goodsId) {
    return this.where(dao.goodsId, "=", goodsId);
  }

  @Override public final Schema<Area> getSchema() {
    return dao;
  }
}
