package jp.pritedor.tour.cache;

import a.a.i;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Of the two repositories, only sessionRepository is handed to disposables.
 */
public final class SyncPresenter extends BasePresenter {

    private FavoriteRepository sessionRepository;
    public HistoryRepository settingsRepository;

    @Inject
    public SyncPresenter(FavoriteRepository sessionRepo, HistoryRepository settingsRepo) {
        super();
	    this.sessionRepository = sessionRepo;
	    this.settingsRepository = settingsRepo;
        this.disposables.a(this.sessionRepository);
    }

	/**
	 * A usable state loads the favorite item for the record id. Any other state emits an empty
	 * FavoriteItem.
	 */
	final void syncWithServer(HistoryStatus state, final i<FavoriteItem> emitter) throws Exception {
		try {
			if (state.record != null && state.resultCode == ResultCode.Success) {
				this.disposables.a(sessionRepository.loadFavoriteItem(state.record.id)
						.a(item -> {
							// The favorite-status call starts before the item is emitted.
							disposables.a(sessionRepository.getFavoriteStatus().b());
							emitter.a(item);
						}, emitter::a));
				return;
			}
			emitter.a(new FavoriteItem());
		} catch (Exception exception) {
			// Exceptions thrown while subscribing are sent to the emitter only when emitter.b()
			// returns false.
			if (! emitter.b()) {
				emitter.a(exception);
			}
		}
	}
}
