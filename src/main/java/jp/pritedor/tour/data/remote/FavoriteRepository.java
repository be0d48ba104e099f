package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.FavoriteList;

public interface FavoriteRepository extends BaseRepository {

    h_2<FavoriteList> loadFavoriteList();

    /**
     * loadFavoriteItem(String) and removeFavorite(String) both take a venue id but return
     * different types.
     */
    h_2<FavoriteItem> loadFavoriteItem(String venueId);

    h_2<ResultCode> removeFavorite(String venueId);

    h_2<ResultCode> getFavoriteStatus();

}
