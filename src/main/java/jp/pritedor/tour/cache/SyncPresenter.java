package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Of the two repositories, only favoriteRepository is handed to disposables.
 */
public final class SyncPresenter extends BasePresenter {

    private FavoriteRepository favoriteRepository;
    public HistoryRepository historyRepository;

    @Inject
    public SyncPresenter(FavoriteRepository favoriteRepository, HistoryRepository historyRepository) {
        super();
	    this.favoriteRepository = favoriteRepository;
	    this.historyRepository = historyRepository;
        this.disposables.add(this.favoriteRepository);
    }

	/**
	 * A usable state loads the favorite item for the record id. Any other state emits an empty
	 * FavoriteItem.
	 */
	final void syncWithServer(HistoryStatus state, final SingleEmitter<FavoriteItem> emitter) throws Exception {
		try {
			if (state.record != null && state.resultCode == ResultCode.Success) {
				this.disposables.add(favoriteRepository.loadFavoriteItem(state.record.id)
						.subscribe(item -> {
							// The mark-viewed call starts before the item is emitted.
							disposables.add(favoriteRepository.markInformationViewed().subscribe());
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
