package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.MapRoute;
import jp.pritedor.tour.domain.model.PoiDetail;

public interface MapRepository extends BaseRepository {

    Single<MapRoute> loadMapRoute();

    /**
     * The sales venue id comes first, then the sales schedule id.
     */
    Single<PoiDetail> loadPoiDetail(String salesVenueId, String salesScheduleId);
}
