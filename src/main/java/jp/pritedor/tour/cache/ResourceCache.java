package jp.pritedor.tour.cache;

import a.a.h_2;
import a.a.k;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.domain.model.ResourceRequest;
import jp.pritedor.tour.domain.model.UserProfile;
import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.data.response.SignedCookies;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.util.ResourceUrls;

/**
 * 署名情報付きでリソースをダウンロードし、同じキーで実行中のタスクに結果の受け取りをまとめる。
 */
@Singleton
public final class ResourceCache extends BasePresenter {
    private AccountRepository repository;
    private static String SEPARATOR = "/";
    SignedCookies current;
    /**
     * Static, so all instances share it. Keyed by uniqueKey; a key is removed when its download
     * reports a result.
     */
    static Map<String, ResourceLoadTask> entries = new HashMap<>();

    /**
     * Adds no separator between prefix and key. For example, prefix "cache/" with key "a.png"
     * gives "cache/a.png".
     */
    public static String resolveUrl(String cwd) {
        StringBuilder result = new StringBuilder().append(DbConfig.cacheDirPrefix).append(cwd);
        return result.toString();
    }

    @Inject
    public ResourceCache(AccountRepository repository) {
        this.repository = repository;
    }

    public final h_2<ImageResponse> loadResource(int id, String extra) {
        return fetchResource(ResourceUrls.build(id, extra), extra, false);
    }

    /**
     * A null or empty uniqueKey fails with InternalError. A key already in entries adds this
     * emitter's callback to that task instead of starting a second download.
     */
    public final h_2<ImageResponse> fetchResource(String file, String uniqueKey, boolean force) {
        final h_2<ImageResponse> res = h_2.a((k<ImageResponse>) emitter -> {
            new StringBuilder().append("Resource[").append(uniqueKey).append("]");
            if (uniqueKey != null && !uniqueKey.isEmpty()) {
                final String path = resolveUrl(uniqueKey);
                if (entries.containsKey(uniqueKey)) {
                    // 同じキーで実行中のタスクがあれば、その結果を受け取る
                    ResourceLoadTask task = entries.get(uniqueKey);
                    ResourceLoadTask.ResourceCallback callback = emitter::a;
                    if (!task.callbacks.contains(callback)) {
                        task.callbacks.add(callback);
                    }
                } else {
                    h_2<UserProfile> cf = h_2.a((k<UserProfile>) event -> {
                        // Reuses the held signed cookies if there are any. Otherwise it loads
                        // them, and CurrentLoadSetter keeps them in current.
                        if (current != null) {
                            event.a(new UserProfile(true, current));
                        } else {
                            this.disposables.a(repository.loadUserProfile(SEPARATOR).b(a.a.g.a_2.a())
                                    .a(new CurrentLoadSetter(this, event), event::a));
                        }
                    });
                    this.disposables.a(cf.a(new DownloadCompletionHandler(
                            this, file, path, force, uniqueKey, emitter
                    ), emitter::a));
                }
            } else {
                new StringBuilder().append("Resource[").append(uniqueKey).append("]");
                emitter.a(new ImageResponse(ResultCode.InternalError, null, null));
            }
        });
        return res;
    }

    public final h_2<ImageResponse> fetchResourceByKey(String id, boolean force) {
        return fetchResource(id, ResourceUrls.keyOf(id), force);
    }

    final void finishDownload(ResourceRequest param, String idx, a.a.i emitter, ImageResponse result) {
        // needsRefresh triggers one retry with newly fetched cookies. The retry's result is passed
        // on as is, even if it asks for a refresh again.
        if (result.needsRefresh) {
            h_2<UserProfile> ec = h_2.a((k<UserProfile>) event -> {
                this.disposables.a(repository.saveUserProfile(SEPARATOR).b(a.a.g.a_2.a())
                        .a(new CurrentLoadHandler(this, event), event::a));
            });
            this.disposables.a(ec.a((a.a.d.f<UserProfile>) status -> {
                if (status.success) {
                    param.cookies = status.cookies;
                    // 取得し直した署名情報でもう一度ダウンロードする
                    ResourceLoadTask task;
                    task = new ResourceLoadTask(param, res -> {
                        // Removes the key before passing on the result, so a later fetch with the
                        // same key starts a new download.
                        if (entries.containsKey(idx)) entries.remove(idx);
                        emitter.a(res);
                    });
                    task.executeOnExecutor(ResourceLoadTask.THREAD_POOL_EXECUTOR);
                } else emitter.a(new ImageResponse(ResultCode.InternalError, null, null));
            }, emitter::a));
        } else {
            // Removes the key before passing on the result, so a later fetch with the same key
            // starts a new download.
            if (entries.containsKey(idx)) entries.remove(idx);
            emitter.a(result);
        }
    }
}
