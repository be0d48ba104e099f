package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.ContentState;

/**
 * isReady() through isSynced() are four separate Boolean queries; only loadContentState()
 * returns a ContentState.
 */
public interface FlagRepository extends BaseRepository {

    h_2<ContentState> loadContentState();

    h_2<Boolean> isReady();

    h_2<Boolean> isEnabled();

    h_2<Boolean> isLocked();

    h_2<Boolean> isSynced();
}
