package jp.pritedor.tour.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.domain.model.BookSearchResult;

/**
 * Looks up QR code entries matching the query and emits them with a found flag.
 */
final class RecordListSubscriber implements a.a.k<BookSearchResult> {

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
    public final void a(a.a.i<BookSearchResult> emitter) {
        ProductRepository manager = this.dataManager;
        String query = this.query;

        // There is no try/catch here, so a failing query throws out of a() instead of reaching the
        // emitter.
        List<QrCodeInfo> list = manager
                .database
                .newQuery()
                .bySalesVenueId(query)
                .l();
        // The flag is true when at least one row matched; an empty list is still emitted.
        emitter.a(new BookSearchResult(
                        list.size() > 0,
                        list
                )
        );


    }

} // end class
