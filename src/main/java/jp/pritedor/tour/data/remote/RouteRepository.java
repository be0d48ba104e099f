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

    Single<GoodsListResult> searchRoutes(RouteRequest request);

    Single<ResultCode> getRouteStatus();

    Single<GoodsListResult> submitRoute(RouteRequest request);

    Single<ResultCode> loadRouteStatus(String tourId);
}
