package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.WalkthroughFlag;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

/**
 * Implemented by WalkthroughRepositoryImpl; each call to b() or c() wraps a new object.
 */
public interface WalkthroughRepository  extends BaseRepository {

    h_2<WalkthroughFlag> b();

    h_2<WalkthroughInfo> c();
}
