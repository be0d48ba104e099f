/*
 * Stateless RxJava filter that passes only Area items whose soldoutFlag is set;
 * AppUtils.joinItemNames uses the shared INSTANCE.
 */
package jp.pritedor.tour.definition;

import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.dao.Area;

/**
 * エリア・flagged
 *
 */
final class FlaggedItemPredicate implements Predicate {
    static final Predicate INSTANCE = new FlaggedItemPredicate();

    private FlaggedItemPredicate() {
    }

    @Override
    public final boolean test(Object item) {
        return ((Area) item).soldoutFlag;
    }
}
