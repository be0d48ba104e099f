package jp.pritedor.tour.presentation.view.fragment;

import a.a.d.i;

import java.util.List;

import jp.pritedor.tour.data.dao.Area;

final class ItemFilter implements i {

  private final GoodsListFragment owner;
  private final List items;

  ItemFilter(GoodsListFragment owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public boolean b(Object it) {
    return GoodsListFragment.findItem(this.items, ((Area) it).goodsId) != null;
  }
}
