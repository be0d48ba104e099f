package jp.pritedor.tour.data.remote;

import a.a.h_2;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.GoodsListResult;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.domain.model.TourSummary;

public interface RouteRepository extends BaseRepository {

    h_2<TourSummary> buildTourSummary(List<QrCodeGoods> items);

    h_2<GoodsListResult> searchRoutes(RouteRequest request);

    h_2<ResultCode> getRouteStatus();

    h_2<GoodsListResult> submitRoute(RouteRequest request);

    h_2<ResultCode> loadRouteStatus(String tourId);
}
