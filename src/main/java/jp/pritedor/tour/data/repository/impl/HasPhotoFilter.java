/*
 * Shared stateless Rx predicate that passes a QrCodeGoods row only when its count is positive,
 * dropping zero and negative counts.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class HasPhotoFilter implements Predicate {
    static final Predicate INSTANCE = new HasPhotoFilter();

    private HasPhotoFilter() {
    }

    @Override
    public final boolean test(Object value) {
        QrCodeGoods source = (QrCodeGoods) value;
        return source.count > 0;
    }
}
