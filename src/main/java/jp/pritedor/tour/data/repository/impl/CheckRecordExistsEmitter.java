package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.IdFilter;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.dao.Station;

final class CheckRecordExistsEmitter implements SingleOnSubscribe {
    private final LocalPageStore store;
    private final String pageId;
    private final String goodsId;

    CheckRecordExistsEmitter(LocalPageStore store, String pageId, String goodsId) {
        this.store = store;
        this.pageId = pageId;
        this.goodsId = goodsId;
    }

    /**
     * Resolves pageId to a station, then to its QR code, then looks for a goods row whose goods id
     * equals goodsId. Any failure along the way, including a missing station or QR code, yields
     * false instead of an error.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            Station station = store.database.goodsSalesDateQuery().stationIdEq(pageId).value();
            QrCodeInfo qrCodeInfo = store.database.qrCodeQuery().bySalesVenueId(station.venueId).value();
            IdFilter selector = store.database.qrCodeGoodsQuery().byQrCodeId(qrCodeInfo.id);
            emitter.onSuccess(Boolean.valueOf(selector.where(selector.table.goodsId, "=", goodsId).valueOrNull() != null));
        } catch (Exception e) {
            emitter.onSuccess(false);
        }
    }
}
