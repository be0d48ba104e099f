/*
 * Marks one goods item as sold out, identified by the goods code fixed at construction, and pushes
 * that state into the list UI. It finds the matching Area in the activity's selections and sets
 * its sold-out flag. It then searches the adapter's top-level categories first and, only if none
 * match, each group's child items, updating the first match. Finally it rebinds the list fragment
 * with the activity's goods data.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.binding.GoodsItemBinding;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.presentation.itinerary.CategoryItem;
import jp.pritedor.tour.presentation.information.CategoryAdapter;

final class SelectedGoodsConsumer implements Consumer {
    private final GoodsListActivity activity;
    private final String goodsCode;

    SelectedGoodsConsumer(GoodsListActivity activity, String goodsCode) {
        this.activity = activity;
        this.goodsCode = goodsCode;
    }

    @Override
    public final void accept(Object object) {
        // firstElement().blockingGet() yields null when no selection matches, which skips every
        // update below.
        Area area = Observable.fromArray(activity.goodsSelections.toArray(new Area[0]))
                .filter((Predicate<Area>) candidate -> GoodsListActivity.isGoodsIdMatch(goodsCode, candidate)).firstElement().blockingGet();
        if (area != null) {
            area.soldoutFlag = true;
            CategoryAdapter adapter = activity.goodsAdapter;
            String goodsId = area.goodsId;
            int i = 0;
            while (true) {
                // This branch runs only after all top-level categories were scanned without a
                // match; it searches the child lists, then leaves the outer loop.
                if (i >= adapter.categories.size()) {
                    groups:
                    for (Integer key : adapter.childrenByGroup.keySet()) {
                        int group = key;
                        List children = adapter.childrenByGroup.get(group);
                        for (int j = 0; j < children.size(); j++) {
                            CategoryItem categoryItem = (CategoryItem) children.get(j);
                            if (Objects.equals(categoryItem.goodsId, goodsId)) {
                                categoryItem.soldOut = area.soldoutFlag;
                                if (adapter.holdersByPosition.containsKey(group)) {
                                    List bindings = adapter.holdersByPosition.get(group).goodsViews;
                                    // A bound row exists only if the group's holder has at least
                                    // j+1 views. For example, a match at j=2 needs three bindings,
                                    // otherwise only the item data changes.
                                    if (bindings.size() >= j + 1) {
                                        ((GoodsItemBinding) bindings.get(j)).model.notifyPropertyChanged(44);
                                    }
                                }
                                // The labelled break leaves both the child loop and the group loop
                                // after the first child match.
                                break groups;
                            }
                        }
                    }
                    break;
                }
                CategoryItem categoryItem = (CategoryItem) adapter.categories.get(i);
                if (Objects.equals(categoryItem.goodsId, goodsId)) {
                    categoryItem.soldOut = area.soldoutFlag;
                    // A top-level match is refreshed by its adapter position, and the child search
                    // is skipped.
                    adapter.notifyItemChanged(i);
                    break;
                }
                i++;
            }
            // The rebind runs whenever a selection matched, whether or not any adapter item
            // carried that goods id.
            activity.listFragment.bindData(activity.goodsList, activity.goodsCategoryList, activity.goodsSelections);
        }
    }
}
