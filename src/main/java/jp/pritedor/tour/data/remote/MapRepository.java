package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.MapRoute;
import jp.pritedor.tour.domain.model.PoiDetail;

public interface MapRepository extends BaseRepository {

    h_2<MapRoute> loadMapRoute();

    /**
     * The venue parameter is spelled vanueId. The tour identifier comes first, then the venue.
     */
    h_2<PoiDetail> loadPoiDetail(String tourId, String vanueId);
}
