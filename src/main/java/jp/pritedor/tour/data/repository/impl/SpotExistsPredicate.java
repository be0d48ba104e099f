/*
 * Keeps a QR code goods entry only when a goods row with its goods id is stored. Entries whose
 * goods were deleted by a sync are filtered out.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class SpotExistsPredicate implements Predicate<QrCodeGoods> {
    private final GoodsSyncRepository owner;

    SpotExistsPredicate(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(QrCodeGoods qrCodeGoods) {
        Area localizedGoods = owner.database.goodsQuery()
                .whereGoodsId(qrCodeGoods.goodsId)
                .first();

        return localizedGoods != null;
    }
}
