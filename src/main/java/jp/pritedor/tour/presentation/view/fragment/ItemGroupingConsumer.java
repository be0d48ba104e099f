/*
 * Converts each Area into a GoodsSelectViewModel row and appends it to results. Areas whose
 * category appears in categories are grouped: the first Area of each such category also records
 * its variant in groups and adds a category header row ahead of its own row. Every row is wired to
 * ChangeHandler. Example: areas in category X, then X, then none give results header X, row, row,
 * row.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

final class ItemGroupingConsumer implements Consumer {

  private final GoodsListFragment owner;
  private final List categories;
  private final Map groups;
  private final List variants;
  private final List results;

  ItemGroupingConsumer(GoodsListFragment owner, List categories, Map groups,
      List variants, List results) {
    this.owner = owner;
    this.categories = categories;
    this.groups = groups;
    this.variants = variants;
    this.results = results;
  }

  @Override
  public void accept(Object it) {
    Area area = (Area) it;
    GoodsSelectViewModel row = new GoodsSelectViewModel();
    // An Area counts as grouped only if its categoryId is non-empty and found in categories.
    if ((!AppUtils.isNullOrEmpty(area.goodsCategoryId))
        && (GoodsListFragment.findCategory(categories, area.goodsCategoryId) != null)) {
      // The keys in groups mark which categories already have a header, so later Areas of the same
      // category add only their row.
      if (!groups.containsKey(area.goodsCategoryId)) {
        QrCodeGoods found = GoodsListFragment.findItem(variants, area.goodsId);
        groups.put(area.goodsCategoryId, found);

        GoodsSelectViewModel placeholder = new GoodsSelectViewModel();
        placeholder.setCategory(GoodsListFragment.findCategory(categories, area.goodsCategoryId));
        results.add(placeholder);
      }
      // Only grouped rows are marked ready; the variant is selected for every row.
      row.markReady();
    }
    row.selectVariant(GoodsListFragment.findItem(variants, area.goodsId), area);
    row.changes.subscribe(new ChangeHandler(owner));
    results.add(row);
  }
}
