/*
 * Single source behind saveBookItem that runs SaveRecordWithPhotoAction inside one database
 * transaction, so its deletes and inserts commit together; that action emits success itself.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.domain.model.ContentRequest;

final class SaveRecordAction implements SingleOnSubscribe {
    private final ProductRepository repository;
    private final ContentRequest request;

    SaveRecordAction(ProductRepository repository, ContentRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        try {
            repository.database.runInTransaction(
                    new SaveRecordWithPhotoAction(repository, request, callback)
            );
        } catch (Exception t) {
            // Exceptions that escape the transaction are reported only while a subscriber remains
            // attached.
            if (!callback.isDisposed()) {
                callback.onError(t);
            }
        }
    }
}
