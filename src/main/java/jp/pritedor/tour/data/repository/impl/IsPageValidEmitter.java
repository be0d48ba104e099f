/*
 * Emits whether a page, looked up as a station, is open for check-in now. The station must exist,
 * its sales date must parse to the current period, and the current second must lie within its
 * check-in window, with both ends inclusive.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.util.PeriodHelper;

final class IsPageValidEmitter implements SingleOnSubscribe {
    private final LocalPageStore store;
    private final String pageId;

    IsPageValidEmitter(LocalPageStore store, String pageId) {
        this.store = store;
        this.pageId = pageId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Station station = store.database.goodsSalesDateQuery().stationIdEq(pageId).valueOrNull();
        boolean valid = false;
        if (station != null) {
            // Milliseconds are truncated to whole seconds before they are compared with the
            // check-in times.
            long now = System.currentTimeMillis() / 1000;
            if (PeriodHelper.currentPeriod() == PeriodHelper.parsePeriod(station.salesDate) && now >= station.startCheckinTime && now <= station.endCheckinTime) {
                valid = true;
            }
        }
        emitter.onSuccess(valid);
    }
}
