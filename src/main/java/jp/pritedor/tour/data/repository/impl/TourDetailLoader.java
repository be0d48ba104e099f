/*
 * Gathers, for one sales venue and one QR code, the QR code row, its goods, the venue's goods
 * areas with their images, the venue's categories and its stage's app record, then emits them
 * together. Required rows are read with value(), and any exception from any step ends in the
 * catch.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.GoodsSalesVenue;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.GoodsListResult;

/**
 * Builds a GoodsListResult for one sales venue and one QR code, using local tables only.
 */
final class TourDetailLoader implements SingleOnSubscribe {
    private final GoodsSyncRepository dataAccess;
    private final jp.pritedor.tour.domain.model.RouteRequest params;

    TourDetailLoader(GoodsSyncRepository dataAccess, jp.pritedor.tour.domain.model.RouteRequest params) {
        this.dataAccess = dataAccess;
        this.params = params;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            // salesVenue.id, rather than params.salesVenueId, keys the area and category queries
            // below.
            GoodsSalesVenue salesVenue = dataAccess.database.goodsSalesVenueQuery().whereId(params.salesVenueId).value();
            QrCodeInfo qrCodeInfo = dataAccess.database.qrCodeQuery().byId(params.qrCodeId).value();
            List<QrCodeGoods> qrCodeGoods = dataAccess.database.qrCodeGoodsQuery().byQrCodeId(params.qrCodeId).toList();
            List areas = dataAccess.database.goodsQuery().whereSalesVenueId(salesVenue.id).toList();
            ArrayList<GoodsImage> goodsImages = new ArrayList<>();
            // No scheduler is set, so subscribe runs synchronously, and whatever
            // SpotItemsCollector adds to goodsImages is present before the summary is built. Every
            // area must be an Area, or toArray throws ArrayStoreException.
            Observable.fromArray((Area[]) areas.toArray(new Area[0])).subscribe(new SpotItemsCollector(dataAccess, goodsImages));
            List<GoodsCategoryEntity> categories = dataAccess.database.goodsCategoryQuery().whereSalesVenueId(salesVenue.id).toList();
            // As in LoadTourEmitter, the venue's concertStageId is matched against the record
            // title.
            AppInformationRecord appInfo = dataAccess.database.concertStageQuery().whereTitle(salesVenue.concertStageId).value();
            // resultCode is set to Success only on this path. The failure path builds no summary.
            GoodsListResult summary = new GoodsListResult();
            summary.resultCode = Definitions.ResultCode.Success;
            summary.qrCodeInfo = qrCodeInfo;
            summary.areas = areas;
            summary.categories = categories;
            summary.info = appInfo;
            summary.qrCodeGoods = qrCodeGoods;
            summary.images = goodsImages;
            emitter.onSuccess(summary);
        } catch (Exception e) {
            // On any failure no summary is produced. The exception is passed on only when
            // emitter.isDisposed()
            // returns false.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
