/*
 * Declares content and book operations as RxJava Singles, each yielding one typed result or an
 * error.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.domain.model.BookInfo;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.BookResult;
import jp.pritedor.tour.domain.model.BookSearchResult;
import jp.pritedor.tour.domain.model.ContentRequest;
import jp.pritedor.tour.domain.model.ContentResult;
import jp.pritedor.tour.domain.model.ContentUpdate;

/**
 * This interface binds BaseRepository to QrCodeInfo.
 */
public interface ContentRepository extends BaseRepository<QrCodeInfo> {
    Single<ContentResult> saveBookItem(ContentRequest request);

    Single<BookResult> saveBook(BookRequest request);

    /**
     * Takes the same BookRequest type as saveBook but yields a ContentUpdate instead of a
     * BookResult.
     */
    Single<ContentUpdate> refreshBook(BookRequest request);

    /**
     * Looks a book up by numeric QR code id, whereas searchBook takes a sales venue id string.
     */
    Single<BookInfo> loadBookInfo(long qrCodeId);

    Single<BookSearchResult> searchBook(String salesVenueId);
}
