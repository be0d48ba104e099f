/*
 * On each subscription, loads history on the io scheduler and hands it, with the stored check-in
 * values and the emitter, to CheckInPresenter.checkIn, which finishes the Single. The load's
 * subscription goes into the presenter's disposables.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.domain.model.CheckInResult;

/**
 * Loads history through the presenter, then runs checkIn with the stored coordinates, sales venue id
 * and sales schedule id.
 */
public final class CheckInAction implements SingleOnSubscribe<CheckInResult> {
    private final double latitude;
    private final double longitude;
    private final String salesVenueId;
	private final String salesScheduleId;
    private final CheckInPresenter presenter;

    public CheckInAction(CheckInPresenter presenter, double latitude,
                         double longitude, String salesVenueId, String salesScheduleId) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.salesVenueId = salesVenueId;
	    this.salesScheduleId = salesScheduleId;
    }

    @Override
    public final void subscribe(final SingleEmitter<CheckInResult> emitter) {
        // Fields are copied to locals before the lambda captures them.
        CheckInPresenter presenter = this.presenter;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String salesVenueId = this.salesVenueId;
	    String salesScheduleId = this.salesScheduleId;
        // A failed load goes to emitter.onError, and checkIn is then never called, so no check-in
        // is sent.
        presenter.disposables.add(presenter.historyRepository.loadHistory(false)
                .subscribeOn(Schedulers.io())
                .subscribe(history -> {
                    // The emitter is passed on, so checkIn, not this class, emits the result.
                    presenter.checkIn(latitude, longitude, salesVenueId, salesScheduleId, emitter, history);
                }, emitter::onError));
    }
}
