package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.QrCodeGoods;

final class DeleteAction implements a.a.d.f {
    private final ProductRepository repository;

    DeleteAction(ProductRepository repo) {
        this.repository = repo;
    }

    @Override
    public final void a(Object x) {
        ProductRepository repository = this.repository;
        QrCodeGoods source = (QrCodeGoods) x;
        // Runs the same receiptUpdate-by-id statement as AddIdToListAction, but does not record
        // the QR code id.
        repository.database.receiptUpdate()
                .whereId(source.id)
                .execute();
    }
}
