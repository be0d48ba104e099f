package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

/**
 * Appends a row for each Area to results; before the first Area of each known category it also
 * appends a placeholder named after that category.
 */
final class ItemGroupingConsumer implements Consumer {

  private final GoodsListFragment owner;
  private final List items;
  private final Map groups;
  private final List lookups;
  private final List results;

  ItemGroupingConsumer(GoodsListFragment owner, List items, Map groups,
      List lookups, List results) {
    this.owner = owner;
    this.items = items;
    this.groups = groups;
    this.lookups = lookups;
    this.results = results;
  }

  @Override
  public void accept(Object it) {
    Area item = (Area) it;
    GoodsSelectViewModel item2 = new GoodsSelectViewModel();
    // An Area counts as grouped only if its categoryId is non-empty and found in items.
    if ((!AppUtils.isNullOrEmpty(item.goodsCategoryId))
        && (GoodsListFragment.findCategory(items, item.goodsCategoryId) != null)) {
      // groups marks categories already headed, so each gets one placeholder, placed before its
      // first Area; the value stored is that Area's QrCodeGoods.
      if (!groups.containsKey(item.goodsCategoryId)) {
        QrCodeGoods found = GoodsListFragment.findItem(lookups, item.goodsId);
        groups.put(item.goodsCategoryId, found);

        GoodsSelectViewModel placeholder = new GoodsSelectViewModel();
        placeholder.setCategory(GoodsListFragment.findCategory(items, item.goodsCategoryId));
        results.add(placeholder);
      }
      item2.markReady();
    }
    item2.selectVariant(GoodsListFragment.findItem(lookups, item.goodsId), item);
    // Every row's count changes are routed to ChangeHandler.
    item2.changes.subscribe(new ChangeHandler(owner));
    results.add(item2);
  }
}
