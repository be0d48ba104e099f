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

/**
 * Marks the area whose code matches goodsCode as selected, then copies that flag into the adapter
 * row with the same id.
 */
final class SelectedGoodsConsumer implements Consumer {
    private final GoodsListActivity activity;
    private final String goodsCode;

    SelectedGoodsConsumer(GoodsListActivity activity, String str) {
        this.activity = activity;
        this.goodsCode = str;
    }

    @Override
    public final void accept(Object object) {
        GoodsListActivity activity = this.activity;
        String goodsCode = this.goodsCode;
        Area area = (Area) Observable.fromArray(activity.goodsSelections.toArray(new Area[0]))
                .filter((Predicate<Area>) candidate -> GoodsListActivity.isGoodsIdMatch(goodsCode, candidate)).firstElement().blockingGet();
        // When no area matches, the adapter and the list fragment are left untouched.
        if (area != null) {
            area.soldoutFlag = true;
            CategoryAdapter adapter = activity.goodsAdapter;
            String str = area.goodsId;
            int i = 0;
            while (true) {
                // Top-level categories are searched first. The child groups are searched only when
                // no category id matched.
                if (i >= adapter.categories.size()) {
                    groups:
                    for (Integer key : adapter.childrenByGroup.keySet()) {
                        int intValue = key;
                        List list = adapter.childrenByGroup.get(intValue);
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            CategoryItem categoryItem = (CategoryItem) list.get(i2);
                            if (Objects.equals(categoryItem.goodsId, str)) {
                                categoryItem.soldOut = area.soldoutFlag;
                                // A child row is redrawn only if its group has a holder with a
                                // binding at the child's index. Otherwise only the item's flag
                                // changes.
                                if (adapter.holdersByPosition.containsKey(intValue)) {
                                    List list2 = adapter.holdersByPosition.get(intValue).goodsViews;
                                    if (list2.size() >= i2 + 1) {
                                        ((GoodsItemBinding) list2.get(i2)).model.notifyPropertyChanged(44);
                                    }
                                }
                                // The search stops at the first matching child across all groups.
                                break groups;
                            }
                        }
                    }
                    break;
                }
                CategoryItem categoryItem2 = (CategoryItem) adapter.categories.get(i);
                if (Objects.equals(categoryItem2.goodsId, str)) {
                    categoryItem2.soldOut = area.soldoutFlag;
                    adapter.notifyItemChanged(i);
                    break;
                }
                i++;
            }
            // This runs whether or not any adapter row matched.
            activity.listFragment.bindData(activity.goodsList, activity.goodsCategoryList, activity.goodsSelections);
        }
    }
}
