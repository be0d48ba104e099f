/*
 * Stateless Rx predicate, shared through INSTANCE, that passes an Area whose soldoutFlag is set;
 * other payload types throw ClassCastException.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.dao.Area;

final class FlagPredicate implements Predicate {
    static final Predicate INSTANCE = new FlagPredicate();

    private FlagPredicate() {
    }

    @Override public final boolean test(Object payload) {
        return ((Area) payload).soldoutFlag;
    }
}
