/*
 * Declares goods-list and tour-summary operations as RxJava Singles. syncGoodsInfo and markSoldOut
 * report only a ResultCode.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.GoodsListResult;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.domain.model.TourSummary;

public interface RouteRepository extends BaseRepository {

    Single<TourSummary> buildTourSummary(List<QrCodeGoods> items);

    Single<GoodsListResult> loadGoodsList(RouteRequest request);

    Single<ResultCode> syncGoodsInfo();

    /**
     * Takes the same RouteRequest type as loadGoodsList and yields the same GoodsListResult type.
     */
    Single<GoodsListResult> loadGoodsListForQrCode(RouteRequest request);

    Single<ResultCode> markSoldOut(String goodsId);
}
