package jp.pritedor.tour.cache;

import a.a.g.a_2;
import a.a.h_2;
import a.a.i;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.CheckInResult;
import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.domain.model.StatusResult;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.data.remote.SettingRepository;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * settingsRepository holds the HistoryRepository, and cacheRepository holds the SettingRepository.
 * settingsRepository stays package-visible because NearbySearchAction reads it.
 */
public final class NearbySearchPresenter extends BasePresenter {

    public LocationRepository locationRepository;
    private SettingRepository cacheRepository;
 	HistoryRepository settingsRepository;

    @Inject
    public NearbySearchPresenter(LocationRepository locationRepo, HistoryRepository settingsRepo, SettingRepository cacheRepo) {
        super();
	    this.locationRepository = locationRepo;
	    this.settingsRepository = settingsRepo;
        this.cacheRepository = cacheRepo;
        this.disposables.a(this.locationRepository);
        this.disposables.a(this.settingsRepository);
        this.disposables.a(this.cacheRepository);
    }

    /**
     * The history must be Success with a non-null record. Otherwise the caller gets InternalError
     * with no payload, and no search is made.
     */
    final void searchNearby(double latitude, double longitude, String keyword, String sort,
                            final i<CheckInResult> emitter, HistoryStatus history) throws Exception {
        if (! (history.resultCode == ResultCode.Success && history.record != null)) {
            emitter.a(new CheckInResult(ResultCode.InternalError, null));
            return;
        }
        // The search is scoped by the id of the history record.
        this.disposables.a(locationRepository.searchGeoResult(latitude, longitude, keyword, sort,
                history.record.id)
                .b(a_2.a())
                .a(emitter::a, emitter::a));
    }

    /**
     * Emits StatusResult(InternalError, false) for unusable history. When no refresh is needed it
     * emits (Success, false). Otherwise the result of loadLocationStatus is mapped by
     * SyncResultMapper.
     */
    public final void checkAndSync(final i<StatusResult> emitter) throws Exception {
        this.disposables.a(settingsRepository.loadHistory(false)
                .b(a_2.a())
                .a(history -> {
                    if (!(history.resultCode == ResultCode.Success && history.record != null)) {
                        emitter.a(new StatusResult(ResultCode.InternalError, false));
                        return;
                    }
                    // Decide whether the stored setting entry needs a location status refresh
                    disposables.a(h_2.<Boolean>a((a.a.k<Boolean>) singleEmitter -> {
                        // A disabled record, or a null or empty checkInSaleScheduleId, means no refresh, and
                        // the setting entry is never loaded.
                        if (!history.record.isCheckIn || history.record.checkInSaleScheduleId == null || history.record.checkInSaleScheduleId.isEmpty()) {
                            singleEmitter.a(false);
                            return;
                        }
                        disposables.a(cacheRepository.loadSettingEntry(history.record.checkInSaleScheduleId)
                                .b(a_2.a())
                                .a(new SettingsStatusMapper(singleEmitter), singleEmitter::a)
                        );
                    })
                    .b(a_2.a())
                    .a(hasSetting -> {
		                // The location status is loaded only when SettingsStatusMapper reported a
		                // missing or expired cache.
		                if (hasSetting) {
                            this.disposables.a(
                                    locationRepository.loadLocationStatus()
                                            .b(a_2.a())
                                            .a(new SyncResultMapper(emitter))
                            );
		                    return;
                        }
                        emitter.a(new StatusResult(ResultCode.Success, false));
                    }, emitter::a));

                }, emitter::a));
    }
}
