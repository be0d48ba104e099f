package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.TourListResult;

/**
 * Implemented by TourRepositoryImpl, which reads the tour list from AppDatabase.
 */
public interface TourRepository extends BaseRepository {
    h_2<TourListResult> b();
}
