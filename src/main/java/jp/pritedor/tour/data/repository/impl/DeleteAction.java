package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class DeleteAction implements Consumer {
    private final ProductRepository repository;

    DeleteAction(ProductRepository repo) {
        this.repository = repo;
    }

    @Override
    public final void accept(Object value) {
        QrCodeGoods source = (QrCodeGoods) value;
        // Runs the same qrCodeGoodsDelete-by-id statement as AddIdToListAction, but does not record
        // the QR code id.
        repository.database.qrCodeGoodsDelete()
                .whereId(source.id)
                .execute();
    }
}
