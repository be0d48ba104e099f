/*
 * Checks local tables only and makes no network call. It looks up venue rows by salesVenueId and
 * rows of the goodsSalesDateQuery table by salesScheduleId, then emits the combined result. Both
 * queries run every time, even when the first list is empty.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.List;

import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

/**
 * Emits true only when both the venue and the schedule have at least one local row.
 */
final class ExistenceSubscriber implements SingleOnSubscribe<Boolean> {

    private final LocationRepositoryImpl repository;

    private final String salesVenueId;

    private final String salesScheduleId;

    ExistenceSubscriber(
            LocationRepositoryImpl repository,
            String salesVenueId,
            String salesScheduleId
    ) {
        this.repository = repository;
        this.salesVenueId = salesVenueId;
        this.salesScheduleId = salesScheduleId;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {

        try {
            List<GoodsSalesVenue> list = repository
                    .database
                    .goodsSalesVenueQuery()
                    .whereId(salesVenueId)
                    .toList();
            // The schedule id is matched through stationIdEq on Station rows.
            List<Station> list1 = repository
                    .database
                    .goodsSalesDateQuery()
                    .stationIdEq(salesScheduleId)
                    .toList();
            // An id with no matching row yields false, never an error; query exceptions go to
            // onError instead.
            emitter.onSuccess(list.size() > 0 && list1.size() > 0);
        } catch (Exception e) {
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
