/*
 * Emits the map route for the one app record the stage query yields: every sales venue carrying
 * that record's title as its stage id, each paired with its stations. Without a record, a
 * not-found result with null data is sent.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

final class LoadToursEmitter implements SingleOnSubscribe {
    private final TourLocalStore store;

    LoadToursEmitter(TourLocalStore store) {
        this.store = store;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // No filter is applied here, so the result is whichever row valueOrNull yields.
        AppInformationRecord appInfo = store.database.concertStageQuery().valueOrNull();
        if (appInfo != null) {
            List<GoodsSalesVenue> venues = store.database.goodsSalesVenueQuery().concertStageIdEq(appInfo.title).toList();
            List<jp.pritedor.tour.domain.model.MapRoute.VenueRoute> routes = new ArrayList<>();
            for (GoodsSalesVenue venue : venues) {
                // One query runs per venue, and each venue is added with whatever list that query
                // returns, even an empty one.
                List<Station> stations = store.database.goodsSalesDateQuery().salesVenueIdEq(venue.id).toList();
                routes.add(new jp.pritedor.tour.domain.model.MapRoute.VenueRoute(venue, stations));
            }
            emitter.onSuccess(new jp.pritedor.tour.domain.model.MapRoute(true, appInfo, routes));
            return;
        }
        emitter.onSuccess(new jp.pritedor.tour.domain.model.MapRoute(false, null, null));
    }
}
