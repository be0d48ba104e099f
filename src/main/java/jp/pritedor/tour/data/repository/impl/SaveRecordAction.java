package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.domain.model.ContentRequest;

final class SaveRecordAction implements a.a.k {
    private final ProductRepository repository;
    private final ContentRequest request;

    SaveRecordAction(ProductRepository repository, ContentRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final void a(a.a.i callback) {
        ProductRepository repository = this.repository;
        final ContentRequest request = this.request;
        try {
            // SaveRecordWithPhotoAction does its deletes and inserts inside runInTransaction. Its
            // log request also runs before the transaction ends.
            repository.database.runInTransaction(
                    new SaveRecordWithPhotoAction(repository, request, callback)
            );
        } catch (Exception t) {
            if (!callback.b()) {
                callback.a(t);
            }
        }
    }
}
