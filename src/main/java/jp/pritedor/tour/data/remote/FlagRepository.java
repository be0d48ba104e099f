package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.ContentState;

/**
 * shouldShowManual() and shouldShowCloseDialog() read two Boolean flags, and the mark...Shown()
 * calls clear them; only loadContentState() returns a ContentState.
 */
public interface FlagRepository extends BaseRepository {

    Single<ContentState> loadContentState();

    Single<Boolean> shouldShowManual();

    Single<Boolean> markManualShown();

    Single<Boolean> shouldShowCloseDialog();

    Single<Boolean> markCloseDialogShown();
}
