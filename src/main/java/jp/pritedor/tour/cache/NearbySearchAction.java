package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.domain.model.CheckInResult;

/**
 * Loads history through the presenter, then runs searchNearby with the stored coordinates, keyword
 * and category.
 */
public final class NearbySearchAction implements SingleOnSubscribe<CheckInResult> {
    private final double latitude;
    private final double longitude;
    private final String keyword;
	private final String category;
    private final NearbySearchPresenter presenter;

    public NearbySearchAction(NearbySearchPresenter presenter, double latitude,
                              double longitude, String keyword, String category) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.keyword = keyword;
	    this.category = category;
    }

    @Override
    public final void subscribe(final SingleEmitter<CheckInResult> emitter) {
        // Fields are copied to locals before the lambda captures them.
        NearbySearchPresenter presenter = this.presenter;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String keyword = this.keyword;
	    String category = this.category;
        // settingsRepository here is the HistoryRepository.
        presenter.disposables.add(presenter.settingsRepository.loadHistory(false)
                .subscribeOn(Schedulers.io())
                .subscribe(setting -> {
                    // category is passed as searchNearby's sort argument.
                    presenter.searchNearby(latitude, longitude, keyword, category, emitter, setting);
                }, emitter::onError));
    }
}
