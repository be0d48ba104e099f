package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.domain.model.BookResult;
import jp.pritedor.tour.domain.model.BookRequest;

/**
 * Runs UploadAction inside one database transaction for the given request.
 */
final class DataSourceSubscriber implements a.a.k<BookResult> {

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
    public final void a(final a.a.i<BookResult> emitter) {

        final ProductRepository manager = this.dataManager;
        final BookRequest request = this.request;
        // Any exception from the transaction is sent to the emitter, but only while emitter.b()
        // returns false.
        try {
            manager.database.runInTransaction(new UploadAction(manager, request, emitter));
        } catch (Exception e) {
            if (!emitter.b()) emitter.a(e);
        }
    }

} // end class
