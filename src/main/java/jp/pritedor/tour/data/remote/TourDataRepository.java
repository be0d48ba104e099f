package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.TourDataResult;

/**
 * Implemented by TourDataRepositoryImpl, which loads the data from a local JSON file.
 */
public interface TourDataRepository extends BaseRepository {

    h_2<TourDataResult> b();
}
