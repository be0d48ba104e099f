package jp.pritedor.tour.data.repository.impl;

import a.a.d_2;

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
final class TourDetailLoader implements a.a.k {
    private final GoodsSyncRepository dataAccess;
    private final jp.pritedor.tour.domain.model.RouteRequest params;

    TourDetailLoader(GoodsSyncRepository dataAccess, jp.pritedor.tour.domain.model.RouteRequest params) {
        this.dataAccess = dataAccess;
        this.params = params;
    }

    @Override // a.a.k
    public final void a(a.a.i iVar) {
        GoodsSyncRepository dataAccess = this.dataAccess;
        jp.pritedor.tour.domain.model.RouteRequest params = this.params;
        try {
            // The venue must be read first because areas, categories and appInfo are all keyed by
            // its id or concertStageId. If it is null, reading salesVenue.id throws and the catch
            // block takes over.
            GoodsSalesVenue salesVenue = (GoodsSalesVenue) dataAccess.database.cartQuery().whereId(params.salesVenueId).j();
            QrCodeInfo qrCodeInfo = (QrCodeInfo) dataAccess.database.newQuery().byId(params.qrCodeId).j();
            List<QrCodeGoods> qrCodeGoods = dataAccess.database.receiptQuery().byQrCodeId(params.qrCodeId).l();
            List areas = dataAccess.database.goodsQuery().whereSalesVenueId(salesVenue.id).l();
            ArrayList<GoodsImage> goodsImages = new ArrayList<>();
            // areas must hold only Area objects, otherwise toArray throws ArrayStoreException. The
            // same goodsImages list is later stored on the summary.
            d_2.a((Area[]) areas.toArray(new Area[0])).a(new SpotItemsCollector(dataAccess, goodsImages));
            List<GoodsCategoryEntity> categories = dataAccess.database.qrCodeQuery().whereSalesVenueId(salesVenue.id).l();
            AppInformationRecord appInfo = (AppInformationRecord) dataAccess.database.contentQuery().whereTitle(salesVenue.concertStageId).j();
            GoodsListResult summary = new GoodsListResult();
            summary.resultCode = Definitions.ResultCode.Success;
            summary.qrCodeInfo = qrCodeInfo;
            summary.areas = areas;
            summary.categories = categories;
            summary.info = appInfo;
            summary.qrCodeGoods = qrCodeGoods;
            summary.images = goodsImages;
            iVar.a(summary);
        } catch (Exception e) {
            // On any failure no summary is produced. The exception is passed on only when iVar.b()
            // returns false.
            if (!iVar.b()) {
                iVar.a(e);
            }
        }
    }
}
