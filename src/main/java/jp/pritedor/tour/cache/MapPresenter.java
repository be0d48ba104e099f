/*
 * Presenter offering three booking operations, load, save and refresh, each forwarded unchanged to
 * a ContentRepository. The repository is also registered in the inherited disposable set, so
 * disposing the presenter disposes it.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.BookInfo;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.BookResult;
import jp.pritedor.tour.domain.model.ContentUpdate;
import jp.pritedor.tour.data.remote.ContentRepository;

public final class MapPresenter extends BasePresenter {

	public ContentRepository repository;

	@Inject
	MapPresenter(ContentRepository repository) {
		super();
		this.repository = repository;
		// Registers the repository so that dispose() on the presenter reaches it.
		this.disposables.add(this.repository);
	}

	/**
	 * Returns the repository's Single as is; subscription, threading and errors are left to the
	 * caller.
	 */
	public final Single<BookInfo> loadBookInfo(long id) {
		return repository.loadBookInfo(id);
	}

	/**
	 * Same pass-through pattern as loadBookInfo: nothing is sent until the returned Single is
	 * subscribed.
	 */
	public final Single<BookResult> saveBook(BookRequest request) {
		return repository.saveBook(request);
	}

	/**
	 * The BookRequest is passed to refreshBook, not to saveBook.
	 */
	public final Single<ContentUpdate> refreshBook(BookRequest update) {
		return repository.refreshBook(update);
	}
}
