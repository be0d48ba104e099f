/*
 * Passes a goods count change from the list fragment into the screen. The count is first recorded
 * on the activity. The matching CategoryItem is then looked up in the activity's CategoryAdapter
 * and its row is refreshed. Top-level categories are searched first and refreshed by adapter
 * position. Failing that, each group's children are searched; when a view holder is bound for that
 * group, the child's card model is updated and notified directly.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.binding.GoodsItemBinding;
import jp.pritedor.tour.presentation.information.CategoryAdapter;
import jp.pritedor.tour.presentation.view.fragment.GoodsListFragment;
import jp.pritedor.tour.presentation.itinerary.CategoryItem;
import jp.pritedor.tour.presentation.itinerary.GoodsCardModel;

// 商品リストのカテゴリアイテムの追加個数を更新します
final class ItemStatusUpdater implements Consumer<GoodsListFragment.CountChange> {
    private final GoodsListActivity activity;

    ItemStatusUpdater(GoodsListActivity activity) {
        this.activity = activity;
    }

    /**
     * payload carries the goods id and its new count.
     */
    @Override public final void accept(GoodsListFragment.CountChange payload) {
        activity.updateGoodsCount(payload.goodsId, payload.count);
        CategoryAdapter adapter = activity.goodsAdapter;
        final String goodsId = payload.goodsId;
        int count = payload.count;
        int i, j, k;
        // Stops at the first top-level match. Because Objects.equals is used, a null goodsId
        // matches an item whose goodsId is also null.
        for (i = 0, k = adapter.categories.size(); i < k; i++) {
            CategoryItem item = adapter.categories.get(i);
            if (!Objects.equals(item.goodsId, goodsId)) continue;

            item.count = count;
            adapter.notifyItemChanged(i);
            return;
        }

        // グループ内の子アイテムから探して更新する
        for (int group : adapter.childrenByGroup.keySet()) {
            for (j = 0, k = adapter.childrenByGroup.get(group).size(); j < k; j++) {
                CategoryItem item = adapter.childrenByGroup.get(group).get(j);
                if (!Objects.equals(item.goodsId, goodsId)) continue;

                item.count = count;
                if (adapter.holdersByPosition.containsKey(group)) {
                    List<GoodsItemBinding> bindings = adapter.holdersByPosition.get(group).goodsViews;
                    // The size check guards index j. For example, if j is 2 and the group holds
                    // only 2 bound views, only the item's count changes and no card is notified.
                    // Either way the search ends at the first matching child.
                    if (bindings.size() >= 1 + j) {
                        GoodsCardModel model = bindings.get(j).model;
                        model.count = count;
                        model.notifyPropertyChanged(24);
                        return;
                    }
                }

                return;
            }
        }
    }
}
