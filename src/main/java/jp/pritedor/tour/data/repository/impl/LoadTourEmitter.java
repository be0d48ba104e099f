/*
 * Emits point detail for one sales venue and one schedule: the venue, its station and the app
 * record of its stage. Found is true only when all three exist. A missing venue gives no data at
 * all, and a missing station or record keeps only the venue.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

final class LoadTourEmitter implements SingleOnSubscribe {
    private final TourLocalStore store;
    private final String salesVenueId;
    private final String salesScheduleId;

    LoadTourEmitter(TourLocalStore store, String salesVenueId, String salesScheduleId) {
        this.store = store;
        this.salesVenueId = salesVenueId;
        this.salesScheduleId = salesScheduleId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // valueOrNull lets an unknown id fall through to the empty result below instead of
        // throwing.
        GoodsSalesVenue salesVenue = store.database.goodsSalesVenueQuery().whereId(salesVenueId).valueOrNull();
        if (salesVenue != null) {
            // The app record is looked up by the venue's concertStageId, not by salesVenueId.
            AppInformationRecord appInfo = store.database.concertStageQuery().whereTitle(salesVenue.concertStageId).valueOrNull();
            Station station = store.database.goodsSalesDateQuery().stationIdEq(salesScheduleId).valueOrNull();
            // If either is missing, both are dropped. A station found without a record is not
            // returned.
            if (station == null || appInfo == null) {
                emitter.onSuccess(new jp.pritedor.tour.domain.model.PoiDetail(false, salesVenue, null, null));
                return;
            } else {
                emitter.onSuccess(new jp.pritedor.tour.domain.model.PoiDetail(true, salesVenue, station, appInfo));
                return;
            }
        }
        emitter.onSuccess(new jp.pritedor.tour.domain.model.PoiDetail(false, null, null, null));
    }
}
