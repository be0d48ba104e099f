package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.SettingValue;

final class LoadPageInfoEmitter implements a.a.k {
    private final LocalPageStore store;
    private final String pageId;

    LoadPageInfoEmitter(LocalPageStore store, String pageId) {
        this.store = store;
        this.pageId = pageId;
    }

    /**
     * Success carries the id of the QR code linked to the station. Any failure, including no
     * matching station, yields InternalError with -1, so the id only has meaning alongside
     * Success.
     */
    @Override
    public final void a(a.a.i emitter) {
        LocalPageStore store = this.store;
        String pageId = this.pageId;
        try {
            Station station = (Station) store.database.qrCodeInfoQuery().stationIdEq(pageId).j();
            QrCodeInfo qrCodeInfo = (QrCodeInfo) store.database.newQuery().bySalesVenueId(station.venueId).j();
            emitter.a(new SettingValue(Definitions.ResultCode.Success, qrCodeInfo.id));
        } catch (Exception e) {
            emitter.a(new SettingValue(Definitions.ResultCode.InternalError, -1L));
        }
    }
}
