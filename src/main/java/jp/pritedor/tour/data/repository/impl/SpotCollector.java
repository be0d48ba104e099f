/*
 * Maps each QR code goods entry to its stored goods row and appends that row to the caller's
 * collected list. A sold-out row sets the entry's count to 0 and sets flags[0]. The one-element
 * array lets the caller see afterwards that at least one item was sold out. The input object is
 * changed in place and returned.
 */
package jp.pritedor.tour.data.repository.impl;

import java.util.List;

import io.reactivex.functions.Function;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class SpotCollector implements Function<QrCodeGoods, QrCodeGoods> {
    private final GoodsSyncRepository owner;
    private final List collected;
    private final boolean[] flags;

    SpotCollector(GoodsSyncRepository owner, List collected, boolean[] flags) {
        this.owner = owner;
        this.collected = collected;
        this.flags = flags;
    }

    @Override
    public final QrCodeGoods apply(QrCodeGoods qrCodeGoods) {
        Area goodsRecord = owner.database.goodsQuery()
                .whereGoodsId(qrCodeGoods.goodsId)
                .firstOrThrow();

        collected.add(goodsRecord);

        // Sold-out goods get a count of zero
        if (goodsRecord.soldoutFlag) {
            qrCodeGoods.count = 0;
            flags[0] = true;
        }

        return qrCodeGoods;
    }
}
