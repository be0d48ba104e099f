/*
 * Merges freshly fetched signed cookies from a UserProfile into the cache's current cookies, then
 * passes the profile to the waiting Single whether or not the fetch succeeded.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.UserProfile;

/**
 * 取得した署名情報を保持中のものに反映して通知する
 */
final class CurrentLoadHandler implements Consumer {
    private final ResourceCache cache;
    private final SingleEmitter replySink;
    CurrentLoadHandler(ResourceCache cache, SingleEmitter replySink) {
        this.cache = cache;
        this.replySink = replySink;
    }

    @Override
    public final void accept(Object data) {
        UserProfile response = (UserProfile) data;
        if (response.success) {
            // With no cookies held yet, the response's object is adopted as is; otherwise its
            // three fields are copied into the existing object, so code holding that reference
            // sees the new values.
            if (cache.current == null) {
                cache.current = response.cookies;
            } else {
                cache.current.keyPairId = response.cookies.keyPairId;
                cache.current.policy = response.cookies.policy;
                cache.current.signature = response.cookies.signature;
            }
        }
        replySink.onSuccess(response);
    }
}
