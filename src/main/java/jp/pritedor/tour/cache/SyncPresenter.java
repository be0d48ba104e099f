package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;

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
        this.disposables.add(this.sessionRepository);
    }

	/**
	 * A usable state loads the favorite item for the record id. Any other state emits an empty
	 * FavoriteItem.
	 */
	final void syncWithServer(HistoryStatus state, final SingleEmitter<FavoriteItem> emitter) throws Exception {
		try {
			if (state.record != null && state.resultCode == ResultCode.Success) {
				this.disposables.add(sessionRepository.loadFavoriteItem(state.record.id)
						.subscribe(item -> {
							// The mark-viewed call starts before the item is emitted.
							disposables.add(sessionRepository.markInformationViewed().subscribe());
							emitter.onSuccess(item);
						}, emitter::onError));
				return;
			}
			emitter.onSuccess(new FavoriteItem());
		} catch (Exception exception) {
			// Exceptions thrown while subscribing are sent to the emitter only when emitter.isDisposed()
			// returns false.
			if (! emitter.isDisposed()) {
				emitter.onError(exception);
			}
		}
	}
}
