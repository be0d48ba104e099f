package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;
import jp.pritedor.tour.domain.model.CheckInResult;

public interface LocationRepository extends BaseRepository {

    h_2<Boolean> isGeoMatched(String tourId, String key);

    h_2<ResultCode> loadLocationStatus();

    /**
     * Coordinates come first. This call differs from loadGeoCoordinate(double, double) only by
     * the three trailing string arguments.
     */
    h_2<CheckInResult> searchGeoResult(double latitude, double longitude, String domain, String lang, String geocode);

    h_2<AreaResult> loadGeoCoordinate(double latitude, double longitude);
}
