package jp.pritedor.tour.data.remote;

import a.a.h_2;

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
    h_2<ContentResult> saveBookItem(ContentRequest request);

    h_2<BookResult> fetchBookResult(BookRequest request);

    h_2<ContentUpdate> refreshBook(BookRequest request);

    h_2<BookInfo> loadBookInfo(long bookId);

    h_2<BookSearchResult> searchBook(String qrCodeId);
}
