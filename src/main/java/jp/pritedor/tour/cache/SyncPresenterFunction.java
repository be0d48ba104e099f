package jp.pritedor.tour.cache;

import a.a.d.g;
import a.a.h_2;

import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.HistoryStatus;

/**
 * Turns each incoming value into a new h_2 that runs syncWithServer.
 */
public final class SyncPresenterFunction implements g {
	private final SyncPresenter presenter;

	public SyncPresenterFunction(SyncPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Object a(Object state) {
		SyncPresenter presenter = this.presenter;
		// The input must be a HistoryStatus, or the cast throws ClassCastException.
		return h_2.<FavoriteItem>a((a.a.k<FavoriteItem>) emitter
				-> presenter.syncWithServer((HistoryStatus) state, emitter));
	}
}
