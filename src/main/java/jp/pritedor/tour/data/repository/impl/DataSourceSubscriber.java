package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.domain.model.BookResult;
import jp.pritedor.tour.domain.model.BookRequest;

/**
 * Runs UploadAction inside one database transaction for the given request.
 */
final class DataSourceSubscriber implements SingleOnSubscribe<BookResult> {

    private final ProductRepository dataManager;

    private final BookRequest request;

    DataSourceSubscriber(
            ProductRepository dataManager,
            BookRequest request
    ) {
        this.dataManager = dataManager;
        this.request = request;
    }

    @Override
    public final void subscribe(final SingleEmitter<BookResult> emitter) {

        // Any exception from the transaction is sent to the emitter, but only while
        // emitter.isDisposed()
        // returns false.
        try {
            dataManager.database.runInTransaction(new UploadAction(dataManager, request, emitter));
        } catch (Exception e) {
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
