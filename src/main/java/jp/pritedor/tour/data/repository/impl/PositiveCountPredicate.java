/*
 * A shared stateless filter that keeps goods entries whose count is above zero and drops zero or
 * negative counts; the private constructor makes INSTANCE the one object.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class PositiveCountPredicate implements Predicate<QrCodeGoods> {

    static final Predicate<QrCodeGoods> INSTANCE
            = new PositiveCountPredicate();

    private PositiveCountPredicate() {
    }

    @Override
    public final boolean test(QrCodeGoods item) {
        return item.count > 0;
    }

} // end class
