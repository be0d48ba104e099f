/*
 * Stores the cookies from a successful UserProfile as the cache's current cookies, replacing any
 * object held before, and forwards the profile to the waiting Single either way.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.UserProfile;

/**
 * 取得した署名情報を保持して通知する
 */
final class CurrentLoadSetter implements Consumer {
    private final ResourceCache cache;
    private final SingleEmitter replySink;
    CurrentLoadSetter(ResourceCache cache, SingleEmitter replySink) {
        this.cache = cache;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object data) {
        UserProfile response = (UserProfile) data;
        // A failed response leaves current unchanged.
        if (response.success) cache.current = response.cookies;
        replySink.onSuccess(response);
    }
}
