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
        CategoryAdapter cAdapter = activity.goodsAdapter;
        final String gid = payload.goodsId;
        int c = payload.count;
        int i, j, k;
        // Top-level categories are searched first. The first match gets the count and is redrawn,
        // and nothing else is touched.
        for (i = 0, k = cAdapter.categories.size(); i < k; i++) {
            CategoryItem item = cAdapter.categories.get(i);
            // Objects.equals also treats two null ids as a match.
            if (!Objects.equals(item.goodsId, gid)) continue;

            item.count = c;
            cAdapter.notifyItemChanged(i);
            return;
        }

        // グループ内の子アイテムから探して更新する
        for (int gi : cAdapter.childrenByGroup.keySet()) {
            // Next come the grouped children. Only the first match is updated. Its card model is
            // refreshed only when the group has a holder with a binding at j; j = 2 needs at least
            // 3 bindings.
            for (j = 0, k = cAdapter.childrenByGroup.get(gi).size(); j < k; j++) {
                CategoryItem item = cAdapter.childrenByGroup.get(gi).get(j);
                if (!Objects.equals(item.goodsId, gid)) continue;

                item.count = c;
                if (cAdapter.holdersByPosition.containsKey(gi)) {
                    List<GoodsItemBinding> bindings = cAdapter.holdersByPosition.get(gi).goodsViews;
                    if (bindings.size() >= 1 + j) {
                        GoodsCardModel model = bindings.get(j).model;
                        model.count = c;
                        model.notifyPropertyChanged(24);
                        return;
                    }
                }

                return;
            }
        }
    }
}
