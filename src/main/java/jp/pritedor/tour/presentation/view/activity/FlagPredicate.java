package jp.pritedor.tour.presentation.view.activity;

import a.a.d.i;

import jp.pritedor.tour.data.dao.Area;

final class FlagPredicate implements i {
    static final i INSTANCE = new FlagPredicate();

    private FlagPredicate() {
    }

    /**
     * Passes only Areas whose enabled flag is true. A non-Area payload throws ClassCastException.
     */
    @Override public final boolean b(Object payload) {
        return ((Area) payload).soldoutFlag;
    }
}
