package jp.pritedor.tour.data.repository.impl;

import a.a.d.i;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

/**
 * Keeps only QR goods whose goods row still exists locally.
 */
final class SpotExistsPredicate implements i<QrCodeGoods> {
    private final GoodsSyncRepository owner;

    SpotExistsPredicate(GoodsSyncRepository owner) {
        this.owner = owner;
    }

    @Override
    public final boolean b(QrCodeGoods qrCodeGoods) {
        GoodsSyncRepository repository = this.owner;
        Area localizedGoods = repository.database.goodsQuery()
                .whereGoodsId(qrCodeGoods.goodsId)
                .first();

        return localizedGoods != null;
    }
}
