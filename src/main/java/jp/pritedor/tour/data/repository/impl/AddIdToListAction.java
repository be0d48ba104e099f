/*
 * Rx consumer that, for each QrCodeGoods row it receives, adds that row's qrCodeId to the shared
 * ids list and then deletes the row by its own id through qrCodeGoodsDelete.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;

final class AddIdToListAction implements Consumer {
    private final ProductRepository repository;
    private final List ids;

    AddIdToListAction(ProductRepository repository, List ids) {
        this.repository = repository;
        this.ids = ids;
    }

    @Override
    public final void accept(Object value) {
        QrCodeGoods source = (QrCodeGoods) value;
        ids.add(Long.valueOf(source.qrCodeId));
        repository.database.qrCodeGoodsDelete()
                .whereId(source.id)
                .execute();
    }
}
