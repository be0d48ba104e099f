package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.QrCodeGoods;

final class SaveVisitAction implements a.a.d.f {
    private final ProductRepository repository;

    SaveVisitAction(ProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void a(Object x) {
        ProductRepository repository = this.repository;
        QrCodeGoods source = (QrCodeGoods) x;
        // Inserts the row unchanged. UploadAction passes only the rows kept by HasPhotoFilter.
        repository.database.qrCodeGoodsInsert().insert(source);
    }
}
