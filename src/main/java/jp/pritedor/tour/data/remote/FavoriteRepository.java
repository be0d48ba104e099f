package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.definition.ResultCode;
import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.FavoriteList;

public interface FavoriteRepository extends BaseRepository {

    h_2<FavoriteList> b();

    /**
     * a(String) and b(String) both take a venue id but return different types.
     */
    h_2<FavoriteItem> a(String venueId);

    h_2<ResultCode> b(String venueId);

    h_2<ResultCode> c();

}
