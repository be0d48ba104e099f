package jp.pritedor.tour.data.remote;

import a.a.h_2;

import java.util.List;

import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.ResultCode;
import jp.pritedor.tour.domain.model.GoodsListResult;
import jp.pritedor.tour.domain.model.RouteRequest;
import jp.pritedor.tour.domain.model.TourSummary;

/**
 * a and b are both overloaded. A bare null passed to a(...) is ambiguous between List,
 * RouteRequest and String, so it needs a cast.
 */
public interface RouteRepository extends BaseRepository {

    h_2<TourSummary> a(List<QrCodeGoods> items);

    h_2<GoodsListResult> a(RouteRequest request);

    h_2<ResultCode> b();

    h_2<GoodsListResult> b(RouteRequest request);

    h_2<ResultCode> a(String tourId);
}
