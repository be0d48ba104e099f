package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

final class LoadTourEmitter implements SingleOnSubscribe {
    private final TourLocalStore store;
    private final String tourId;
    private final String pageId;

    LoadTourEmitter(TourLocalStore store, String tourId, String pageId) {
        this.store = store;
        this.tourId = tourId;
        this.pageId = pageId;
    }

    /**
     * There are three outcomes. No venue gives false with all nulls. A venue without a matching
     * station or app record gives false with only the venue. All three found gives true.
     */
    @Override
    public final void subscribe(SingleEmitter iVar) {
        TourLocalStore store = this.store;
        String tourId = this.tourId;
        String pageId = this.pageId;
        GoodsSalesVenue salesVenue = (GoodsSalesVenue) store.database.goodsSalesVenueQuery().whereId(tourId).valueOrNull();
        if (salesVenue != null) {
            // The app record is looked up by the venue's concertStageId, not by tourId.
            AppInformationRecord appInfo = (AppInformationRecord) store.database.concertStageQuery().whereTitle(salesVenue.concertStageId).valueOrNull();
            Station qrCodeInfo = (Station) store.database.goodsSalesDateQuery().stationIdEq(pageId).valueOrNull();
            if (qrCodeInfo == null || appInfo == null) {
                iVar.onSuccess(new jp.pritedor.tour.domain.model.PoiDetail(false, salesVenue, null, null));
                return;
            } else {
                iVar.onSuccess(new jp.pritedor.tour.domain.model.PoiDetail(true, salesVenue, qrCodeInfo, appInfo));
                return;
            }
        }
        iVar.onSuccess(new jp.pritedor.tour.domain.model.PoiDetail(false, null, null, null));
    }
}
