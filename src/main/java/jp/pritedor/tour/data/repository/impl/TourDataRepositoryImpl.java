/*
 * Provides FAQ loading as an RxJava Single backed by TourDataLoader. It also holds the static
 * structural check that the loader applies to parsed FAQ data. Disposal state comes from the
 * class's own CompositeDisposable.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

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
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
    * 各グループと各項目に必要な値がそろっているかを検証する
    * @param faq
    */
    static boolean isValidFaq(final CategoryListResponse faq) {
        // Rejects null data, and a null or empty group list, before any iteration.
        if (  faq == null
                || faq.groups == null
                || faq.groups.size() == 0 )  { return false; }
        // One failing group or item rejects the whole FAQ. For example, a single item with an
        // empty page string returns false even if every other entry is complete.
        for (final CategoryListResponse.CategoryGroup group: faq.groups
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
    public final void dispose() { this.disposables.dispose(); }

    @Override
    public final boolean isDisposed() { return this.disposables.isDisposed(); }

    /**
     * Tour Data取得
     * @return
     */
    @Override
    public final Single<TourDataResult> loadFaq() {
        // Single.create runs the loader once per subscription, so each subscriber rereads and
        // revalidates the file.
        return Single.create(new TourDataLoader(this));
    }

}
