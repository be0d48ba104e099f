package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.definition.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;
import jp.pritedor.tour.domain.model.CheckInResult;

public interface LocationRepository extends BaseRepository {

    h_2<Boolean> a(String tourId, String key);

    h_2<ResultCode> b();

    /**
     * Coordinates come first. This overload differs from a(double, double) only by the three
     * trailing string arguments.
     */
    h_2<CheckInResult> a(double latitude, double longitude, String domain, String lang, String geocode);

    h_2<AreaResult> a(double latitude, double longitude);
}
