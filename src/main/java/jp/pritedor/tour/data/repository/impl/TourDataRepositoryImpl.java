package jp.pritedor.tour.data.repository.impl;

import a.a.b.a_2;
import a.a.h_2;

import jp.pritedor.tour.data.dao.CategoryListResponse;
import jp.pritedor.tour.data.remote.TourDataRepository;
import jp.pritedor.tour.domain.model.TourDataResult;

/**
 *TourData Repository
 */
public final class TourDataRepositoryImpl implements TourDataRepository {
    /**
     * リソースの破棄処理
     */
    protected a_2 disposables = new a_2();

    /**
    * 各グループと各項目に必要な値がそろっているかを検証する
    * @param tp
    */
    static boolean isValidTourPlan(final CategoryListResponse tp) {
        // Returns false for a null response or no groups. It also returns false for any group with
        // a missing category or no items, and for any item without a title or page. One bad item
        // rejects the whole file.
        if (  tp == null
                || tp.groups == null
                || tp.groups.size() == 0 )  { return false; }
        // Empty strings count as missing, the same as null.
        for (final CategoryListResponse.CategoryGroup group: tp.groups
             ) {
            if (group.category == null
                    || group.category.isEmpty()
                    || group.items == null
                    || group.items.size() == 0
                    ) return false;
            for (final CategoryListResponse.CategoryItem item: group.items
            ) {
                if (item.title == null
                        || item.title.isEmpty()
                        || item.page == null
                        || item.page.isEmpty()

                        )  return false;
            } }
        return true;
    }

    /**
     * リソースを破棄する
     */
    @Override
    public final void a() { this.disposables.a(); }

    /**
     * Tour Data取得
     * @return
     */
    @Override
    public final h_2<TourDataResult> b() {
        return h_2.a(new TourDataLoader(this));
    }

}
