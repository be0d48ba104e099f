/*
 * Declares one tour-list load, delivered as a Single of TourListResult.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.TourListResult;

public interface TourRepository extends BaseRepository {
    Single<TourListResult> loadTourList();
}
