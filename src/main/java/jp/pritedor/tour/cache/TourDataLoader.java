/*
 * Presenter that holds an injected TourRepository and FavoriteRepository. observe hands back the
 * favorite list Single from the favorite repository without adding a scheduler, so the caller
 * picks threads and subscribes.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.FavoriteList;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.TourRepository;

public final class TourDataLoader extends BasePresenter {

    private FavoriteRepository favoriteRepository;

    public TourRepository repository;

    @Inject
    public TourDataLoader(final TourRepository repository, final FavoriteRepository favoriteRepository) {
        this.repository = repository;
        this.favoriteRepository = favoriteRepository;
    }

    public final Single<FavoriteList> observe() {
        return favoriteRepository.loadFavoriteList();
    }
}
