package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;
import jp.pritedor.tour.domain.model.CheckInResult;

public interface LocationRepository extends BaseRepository {

    Single<Boolean> hasVenueAndSchedule(String salesVenueId, String salesScheduleId);

    Single<ResultCode> checkOut();

    /**
     * Coordinates come first, as in loadCheckinableArea(double, double), then the venue and
     * schedule checked in to and the user checking in.
     */
    Single<CheckInResult> checkIn(double latitude, double longitude, String salesVenueId, String salesScheduleId, String userId);

    Single<AreaResult> loadCheckinableArea(double latitude, double longitude);
}
