package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.ContentState;

/**
 * c() through f() are four separate Boolean queries; only b() returns a ContentState.
 */
public interface FlagRepository extends BaseRepository {

    h_2<ContentState> b();

    h_2<Boolean> c();

    h_2<Boolean> d();

    h_2<Boolean> e();

    h_2<Boolean> f();
}
