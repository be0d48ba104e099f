package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.List;

import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

/**
 * Emits true only when both the route and the station have at least one local row.
 */
final class ExistenceSubscriber implements SingleOnSubscribe<Boolean> {

    private final ApiRepositoryImpl repository;

    private final String routeId;

    private final String stationId;

    ExistenceSubscriber(
            ApiRepositoryImpl repository,
            String routeId,
            String stationId
    ) {
        this.repository = repository;
        this.routeId = routeId;
        this.stationId = stationId;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {

        ApiRepositoryImpl repository = this.repository;
        String routeId = this.routeId;
        String stationId = this.stationId;
        try {
            List<GoodsSalesVenue> list = repository
                    .database
                    .goodsSalesVenueQuery()
                    .whereId(routeId)
                    .toList();
            List<Station> list1 = repository
                    .database
                    .goodsSalesDateQuery()
                    .stationIdEq(stationId)
                    .toList();
            emitter.onSuccess(list.size() > 0 && list1.size() > 0);
        } catch (Exception e) {
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
