/*
 * RxJava Function that maps each incoming HistoryStatus to a lazily started Single of
 * FavoriteItem, backed by one shared SyncPresenter.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.HistoryStatus;

/**
 * Turns each incoming value into a new Single that runs syncWithServer.
 */
public final class SyncPresenterFunction implements Function {
	/**
	 * Shared by every Single this function creates, so all of them add their subscriptions to the
	 * same presenter's disposables.
	 */
	private final SyncPresenter presenter;

	public SyncPresenterFunction(SyncPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Object apply(Object state) {
		// syncWithServer runs only when, and each time, the returned Single is subscribed; an
		// input that is not a HistoryStatus throws ClassCastException there, and Single.create
		// routes it to the subscriber as an error.
		return Single.<FavoriteItem>create((SingleOnSubscribe<FavoriteItem>) emitter
				-> presenter.syncWithServer((HistoryStatus) state, emitter));
	}
}
