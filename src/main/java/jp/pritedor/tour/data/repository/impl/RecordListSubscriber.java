/*
 * Looks up the stored QR code records for one sales venue id and emits them with a flag that tells
 * whether any were found. The query runs synchronously in subscribe().
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.domain.model.BookSearchResult;

final class RecordListSubscriber implements SingleOnSubscribe<BookSearchResult> {

    private final ProductRepository dataManager;

    private final String query;

    RecordListSubscriber(
            ProductRepository dataManager,
            String query
    ) {
        this.dataManager = dataManager;
        this.query = query;
    }

    @Override
    public final void subscribe(SingleEmitter<BookSearchResult> emitter) {

        // There is no try/catch here, so a failing query throws out of subscribe() instead of
        // reaching the
        // emitter.
        List<QrCodeInfo> list = dataManager
                .database
                .qrCodeQuery()
                .bySalesVenueId(query)
                .toList();
        // An empty list still goes to onSuccess, with the flag false and the empty list, so
        // finding no match is not an error.
        emitter.onSuccess(new BookSearchResult(
                        list.size() > 0,
                        list
                )
        );


    }

} // end class
