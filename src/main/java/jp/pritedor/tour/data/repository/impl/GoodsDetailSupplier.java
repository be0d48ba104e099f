/*
 * Builds the goods list for one sales venue and emits it as a single GoodsListResult marked
 * Success. It loads the venue by the request's salesVenueId, then the stage record via whereTitle
 * using the venue's concertStageId. Next it loads that venue's goods rows, categories and first QR
 * code record. When no QR code is stored, it returns a new, unsaved QrCodeInfo instead of null.
 * Any exception from any of these lookups goes to the catch block, so the emitter gets either the
 * full result or one error.
 */
package jp.pritedor.tour.data.repository.impl;

import java.util.ArrayList;
import java.util.List;

import com.github.gfx.android.orma.OrderSpec;
import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.GoodsListResult;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.dao.QRCodeTable;
import jp.pritedor.tour.definition.Definitions;

final class GoodsDetailSupplier implements SingleOnSubscribe<GoodsListResult> {
    private final GoodsSyncRepository owner;
    private final RouteRequest routeRequest;

    GoodsDetailSupplier(GoodsSyncRepository owner, RouteRequest routeRequest) {
        this.owner = owner;
        this.routeRequest = routeRequest;
    }

    @Override
    public final void subscribe(SingleEmitter<GoodsListResult> emitter) {
        try {
            GoodsSalesVenue localizedSpot;
            // The request's salesVenueId must name a stored venue, because every later query keys
            // on localizedSpot.
            localizedSpot = owner.database.goodsSalesVenueQuery().whereId(routeRequest.salesVenueId).single();

            AppInformationRecord contentInfo = owner.database.concertStageQuery().whereTitle(localizedSpot.concertStageId).single();

            List<Area> goodsRecords = owner.database.goodsQuery().whereSalesVenueId(localizedSpot.id).list();
            List<GoodsImage> itemEntries = new ArrayList<>();

            Consumer consumer = new AppendItemsConsumer(owner, itemEntries);

            // fromArray emits synchronously on this thread, so AppendItemsConsumer has seen every
            // goods row before itemEntries is put into the result as images.
            Observable.fromArray(goodsRecords.toArray(new Area[0])).subscribe(consumer);

            List<GoodsCategoryEntity> categoryEntities = owner.database.goodsCategoryQuery().whereSalesVenueId(localizedSpot.id).list();

            QrCodeInfo qrCodeInfo = owner.database.qrCodeQuery().bySalesVenueId(localizedSpot.id).first();

            if (qrCodeInfo == null) {
                // The new QrCodeInfo is returned with empty strings and the venue id. This method
                // does not insert it.
                qrCodeInfo = new QrCodeInfo("", "", localizedSpot.id);
                // The id is one more than the largest stored id, for example stored ids 2 and 3
                // give 4 (the row count plus one would give 3 again).
                QrCodeInfo last = owner.database.qrCodeQuery().orderBy(new OrderSpec<QrCodeInfo>(QRCodeTable.INSTANCE.id, OrderSpec.DESC)).first();
                qrCodeInfo.id = last == null ? 1 : last.id + 1;
                qrCodeInfo.description = contentInfo.title;
            }

            // This list is left empty here, so result.qrCodeGoods is always an empty list.
            List<QrCodeGoods> qrCodeGoods = new ArrayList<>();

            GoodsListResult result = new GoodsListResult();
            result.resultCode = Definitions.ResultCode.Success;
            result.areas = goodsRecords;
            result.categories = categoryEntities;
            result.info = contentInfo;
            result.qrCodeInfo = qrCodeInfo;
            result.qrCodeGoods = qrCodeGoods;
            result.images = itemEntries;
            emitter.onSuccess(result);

        } catch (Exception e) {
            // Forwarded only when emitter.isDisposed() is false.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
