package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.WalkthroughFlag;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

/**
 * Implemented by WalkthroughRepositoryImpl; each call to b() or c() wraps a new object.
 */
public interface WalkthroughRepository  extends BaseRepository {

    Single<WalkthroughFlag> b();

    Single<WalkthroughInfo> c();
}
