/*
 * Predicate that keeps an Area only when GoodsListFragment.findItem finds an entry in items with
 * the Area's goodsId.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Predicate;

import java.util.List;

import jp.pritedor.tour.data.dao.Area;

final class ItemFilter implements Predicate {

  private final GoodsListFragment owner;
  private final List items;

  ItemFilter(GoodsListFragment owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public boolean test(Object it) {
    return GoodsListFragment.findItem(this.items, ((Area) it).goodsId) != null;
  }
}
