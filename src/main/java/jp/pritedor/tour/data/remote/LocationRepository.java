package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;
import jp.pritedor.tour.domain.model.CheckInResult;

public interface LocationRepository extends BaseRepository {

    Single<Boolean> isGeoMatched(String tourId, String key);

    Single<ResultCode> loadLocationStatus();

    /**
     * Coordinates come first. This call differs from loadGeoCoordinate(double, double) only by
     * the three trailing string arguments.
     */
    Single<CheckInResult> searchGeoResult(double latitude, double longitude, String domain, String lang, String geocode);

    Single<AreaResult> loadGeoCoordinate(double latitude, double longitude);
}
