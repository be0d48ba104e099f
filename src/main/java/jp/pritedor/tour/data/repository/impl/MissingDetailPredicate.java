/*
 * Passes a QR code goods entry only when the database has no goods row with the same goodsId, so a
 * filter lets through only the entries whose details are missing.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class MissingDetailPredicate implements Predicate<QrCodeGoods> {

    private final ProductRepository manager;

    MissingDetailPredicate(ProductRepository manager) {
        this.manager = manager;
    }

    @Override
    public final boolean test(QrCodeGoods item) {
        return manager
                .database
                .goodsQuery()
                .whereGoodsId(item.goodsId)
                .valueOrNull() == null;
    }

} // end class
