package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.Station;

final class LoadTourEmitter implements a.a.k {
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
    @Override // a.a.k
    public final void a(a.a.i iVar) {
        TourLocalStore store = this.store;
        String tourId = this.tourId;
        String pageId = this.pageId;
        GoodsSalesVenue salesVenue = (GoodsSalesVenue) store.database.cartQuery().whereId(tourId).i();
        if (salesVenue != null) {
            // The app record is looked up by the venue's concertStageId, not by tourId.
            AppInformationRecord appInfo = (AppInformationRecord) store.database.contentQuery().whereTitle(salesVenue.concertStageId).i();
            Station qrCodeInfo = (Station) store.database.qrCodeInfoQuery().stationIdEq(pageId).i();
            if (qrCodeInfo == null || appInfo == null) {
                iVar.a(new jp.pritedor.tour.domain.model.PoiDetail(false, salesVenue, null, null));
                return;
            } else {
                iVar.a(new jp.pritedor.tour.domain.model.PoiDetail(true, salesVenue, qrCodeInfo, appInfo));
                return;
            }
        }
        iVar.a(new jp.pritedor.tour.domain.model.PoiDetail(false, null, null, null));
    }
}
