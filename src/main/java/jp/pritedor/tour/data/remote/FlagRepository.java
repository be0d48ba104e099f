package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.ContentState;

/**
 * isReady() through isSynced() are four separate Boolean queries; only loadContentState()
 * returns a ContentState.
 */
public interface FlagRepository extends BaseRepository {

    Single<ContentState> loadContentState();

    Single<Boolean> isReady();

    Single<Boolean> isEnabled();

    Single<Boolean> isLocked();

    Single<Boolean> isSynced();
}
