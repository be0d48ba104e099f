/*
 * Resolves a page id to the QR code id of its station's sales venue and emits that id under
 * Success.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.SettingValue;

final class LoadPageInfoEmitter implements SingleOnSubscribe {
    private final LocalPageStore store;
    private final String pageId;

    LoadPageInfoEmitter(LocalPageStore store, String pageId) {
        this.store = store;
        this.pageId = pageId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            Station station = store.database.goodsSalesDateQuery().stationIdEq(pageId).value();
            QrCodeInfo qrCodeInfo = store.database.qrCodeQuery().bySalesVenueId(station.venueId).value();
            emitter.onSuccess(new SettingValue(Definitions.ResultCode.Success, qrCodeInfo.id));
        } catch (Exception e) {
            // Any exception from the lookups or field reads gives InternalError with id -1, so
            // this Single reports failure as a value and never as an error signal.
            emitter.onSuccess(new SettingValue(Definitions.ResultCode.InternalError, -1L));
        }
    }
}
