/*
 * Declares a single FAQ load that is delivered as an RxJava Single.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.TourDataResult;

public interface TourDataRepository extends BaseRepository {

    Single<TourDataResult> loadFaq();
}
