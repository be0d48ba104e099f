package jp.pritedor.tour.cache;

import a.a.d.f;

import jp.pritedor.tour.domain.model.UserProfile;

/**
 * 取得した署名情報を保持して通知する
 */
final class CurrentLoadSetter implements f {
    private final ResourceCache cache;
    private final a.a.i replySink;
    CurrentLoadSetter(ResourceCache cache, a.a.i replySink) {
        this.cache = cache;
        this.replySink = replySink;
    }

    @Override
    public final void a(Object data) {
        ResourceCache cache = this.cache;
        a.a.i replySink = this.replySink;
        UserProfile response = (UserProfile) data;
        // Replaces current only on success; a failure keeps the old cookies but is still
        // forwarded.
        if (response.success) cache.current = response.cookies;
        replySink.a(response);
    }
}
