package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.MapRoute;
import jp.pritedor.tour.domain.model.PoiDetail;

public interface MapRepository extends BaseRepository {

    Single<MapRoute> loadMapRoute();

    /**
     * The venue parameter is spelled vanueId. The tour identifier comes first, then the venue.
     */
    Single<PoiDetail> loadPoiDetail(String tourId, String vanueId);
}
