/*
 * Rx consumer that inserts each received QrCodeGoods row through qrCodeGoodsInsert; UploadAction
 * feeds it only rows that HasPhotoFilter passes.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class SaveVisitAction implements Consumer {
    private final ProductRepository repository;

    SaveVisitAction(ProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Object value) {
        QrCodeGoods source = (QrCodeGoods) value;
        repository.database.qrCodeGoodsInsert().insert(source);
    }
}
