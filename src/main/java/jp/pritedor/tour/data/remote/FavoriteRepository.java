package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.FavoriteItem;
import jp.pritedor.tour.domain.model.FavoriteList;

public interface FavoriteRepository extends BaseRepository {

    Single<FavoriteList> loadFavoriteList();

    /**
     * loadFavoriteItem(String) and refreshInformation(String) both take the user id but return
     * different types.
     */
    Single<FavoriteItem> loadFavoriteItem(String userId);

    Single<ResultCode> refreshInformation(String userId);

    Single<ResultCode> markInformationViewed();

}
