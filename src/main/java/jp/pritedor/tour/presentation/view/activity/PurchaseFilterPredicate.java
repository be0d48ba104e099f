/*
 * Stateless filter shared through INSTANCE. It keeps an Area only when its soldoutFlag is true;
 * values of any other type fail the cast.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.dao.Area;

final class PurchaseFilterPredicate implements Predicate {
    static final Predicate INSTANCE = new PurchaseFilterPredicate();

    private PurchaseFilterPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Area) obj).soldoutFlag;
    }
}
