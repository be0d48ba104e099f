package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.QrCodeGoods;

/**
 * Keeps only goods whose count is strictly positive; zero and negative counts are dropped.
 * Stateless, so one shared instance is used.
 */
final class PositiveCountPredicate implements a.a.d.i<QrCodeGoods> {

    static final a.a.d.i<QrCodeGoods> INSTANCE
            = new PositiveCountPredicate();

    private PositiveCountPredicate() {
    }

    @Override
    public final boolean b(QrCodeGoods item) {
        return item.count > 0;
    }

} // end class
