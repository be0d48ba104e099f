package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.WalkthroughFlag;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

/**
 * Implemented by WalkthroughRepositoryImpl; each call to fetchUrlToken() or loadDictionaries() wraps
 * a new object.
 */
public interface WalkthroughRepository  extends BaseRepository {

    Single<WalkthroughFlag> fetchUrlToken();

    Single<WalkthroughInfo> loadDictionaries();
}
