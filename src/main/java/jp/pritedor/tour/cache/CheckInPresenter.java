/*
 * Runs check-in and check-out over three repositories, subscribing each step on the io scheduler
 * and keeping every subscription in the inherited disposables. checkIn runs after CheckInAction
 * has loaded the history. checkAndSync loads the history itself, asks SettingsStatusMapper whether
 * a check-out is needed, and passes the check-out result to SyncResultMapper. Each failure
 * reported by a load reaches the caller's emitter as onError.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.CheckInResult;
import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.data.remote.SettingRepository;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * historyRepository stays package-visible because CheckInAction reads it.
 */
public final class CheckInPresenter extends BasePresenter {

    public LocationRepository locationRepository;
    private SettingRepository settingRepository;
 	HistoryRepository historyRepository;

    @Inject
    public CheckInPresenter(LocationRepository locationRepository, HistoryRepository historyRepository,
                            SettingRepository settingRepository) {
        super();
	    this.locationRepository = locationRepository;
	    this.historyRepository = historyRepository;
        this.settingRepository = settingRepository;
        // The repositories go into disposables as well, so disposing that collection disposes them
        // with the subscriptions.
        this.disposables.add(this.locationRepository);
        this.disposables.add(this.historyRepository);
        this.disposables.add(this.settingRepository);
    }

    /**
     * The history must be Success with a non-null record. Otherwise the caller gets InternalError
     * with no payload, and no check-in is sent.
     */
    final void checkIn(double latitude, double longitude, String salesVenueId, String salesScheduleId,
                            final SingleEmitter<CheckInResult> emitter, HistoryStatus history) throws Exception {
        // For example, a Success result with a null record still takes this path.
        if (! (history.resultCode == ResultCode.Success && history.record != null)) {
            emitter.onSuccess(new CheckInResult(ResultCode.InternalError, null));
            return;
        }
        // The check-in is sent with the id of the history record.
        this.disposables.add(locationRepository.checkIn(latitude, longitude, salesVenueId, salesScheduleId,
                history.record.id)
                .subscribeOn(Schedulers.io())
                .subscribe(emitter::onSuccess, emitter::onError));
    }

    /**
     * Emits StatusResult(InternalError, false) for unusable history. When no refresh is needed it
     * emits (Success, false). Otherwise the result of checkOut is mapped by
     * SyncResultMapper.
     */
    public final void checkAndSync(final SingleEmitter<StatusResult> emitter) throws Exception {
        // Loads history the same way CheckInAction does; a failed load goes straight to
        // emitter.onError.
        this.disposables.add(historyRepository.loadHistory(false)
                .subscribeOn(Schedulers.io())
                .subscribe(history -> {
                    // Same rule as checkIn, but the failure result here is
                    // StatusResult(InternalError, false).
                    if (!(history.resultCode == ResultCode.Success && history.record != null)) {
                        emitter.onSuccess(new StatusResult(ResultCode.InternalError, false));
                        return;
                    }
                    // Decide whether the stored setting entry needs a check-out
                    disposables.add(Single.<Boolean>create((SingleOnSubscribe<Boolean>) singleEmitter -> {
                        // A disabled record, or a null or empty checkInSaleScheduleId, means no refresh, and
                        // the setting entry is never loaded.
                        if (!history.record.isCheckIn || history.record.checkInSaleScheduleId == null || history.record.checkInSaleScheduleId.isEmpty()) {
                            singleEmitter.onSuccess(false);
                            return;
                        }
                        // SettingsStatusMapper turns the loaded entry into the Boolean emitted to
                        // singleEmitter.
                        disposables.add(settingRepository.loadSettingEntry(history.record.checkInSaleScheduleId)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SettingsStatusMapper(singleEmitter), singleEmitter::onError)
                        );
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(hasSetting -> {
		                // Check-out runs only when SettingsStatusMapper reported a
		                // missing or expired cache.
		                if (hasSetting) {
                            // SyncResultMapper receives the check-out result and builds the
                            // StatusResult for the caller's emitter.
                            this.disposables.add(
                                    locationRepository.checkOut()
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new SyncResultMapper(emitter))
                            );
		                    return;
                        }
                        // Trace: with isCheckIn false, the inner Single emits false and the caller
                        // gets (Success, false) without any setting load or check-out.
                        emitter.onSuccess(new StatusResult(ResultCode.Success, false));
                    }, emitter::onError));

                }, emitter::onError));
    }
}
