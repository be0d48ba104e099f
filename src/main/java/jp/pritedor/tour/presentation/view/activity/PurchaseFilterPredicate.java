package jp.pritedor.tour.presentation.view.activity;

import a.a.d.i;

import jp.pritedor.tour.data.dao.Area;

final class PurchaseFilterPredicate implements i {
    static final i INSTANCE = new PurchaseFilterPredicate();

    private PurchaseFilterPredicate() {
    }

    @Override
    public final boolean b(Object obj) {
        // Keeps only enabled Area items. Any other element type fails the cast.
        return ((Area) obj).soldoutFlag;
    }
}
