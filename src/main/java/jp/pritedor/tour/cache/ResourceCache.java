/*
 * Downloads resources with signed cookies and lets requests for the same key share one running
 * download. fetchResource checks the static entries map: if a task for the key exists, the new
 * emitter joins its callbacks. Otherwise it takes cookies from current, or loads them through
 * repository.loadUserProfile and CurrentLoadSetter, and DownloadCompletionHandler starts and
 * registers the task. When a task finishes, finishDownload either refreshes the cookies through
 * saveUserProfile and CurrentLoadHandler and downloads once more, or removes the key and completes
 * the emitter.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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
    /**
     * Cookies reused by every download; null until a profile load succeeds.
     */
    SignedCookies current;
    /**
     * Static, so it is shared by all instances; keyed by uniqueKey, filled by
     * DownloadCompletionHandler and emptied by finishDownload.
     */
    static Map<String, ResourceLoadTask> entries = new HashMap<>();

    /**
     * Appends the key directly to DbConfig.cacheDirPrefix with no separator added, so the prefix
     * must supply any separator.
     */
    public static String resolvePath(String key) {
        StringBuilder result = new StringBuilder().append(DbConfig.cacheDirPrefix).append(key);
        return result.toString();
    }

    @Inject
    public ResourceCache(AccountRepository repository) {
        this.repository = repository;
    }

    /**
     * Uses the file name both to build the URL and as the sharing key, and never forces a reload.
     */
    public final Single<ImageResponse> loadResource(int type, String fileName) {
        return fetchResource(ResourceUrls.build(type, fileName), fileName, false);
    }

    /**
     * Nothing runs until the Single is subscribed, and each subscription repeats the lookup. A
     * null or empty key completes with InternalError and a null url and path instead of signalling
     * an error.
     */
    public final Single<ImageResponse> fetchResource(String url, String uniqueKey, boolean force) {
        final Single<ImageResponse> res = Single.create((SingleOnSubscribe<ImageResponse>) emitter -> {
            new StringBuilder().append("Resource[").append(uniqueKey).append("]");
            if (uniqueKey != null && !uniqueKey.isEmpty()) {
                final String path = resolvePath(uniqueKey);
                if (entries.containsKey(uniqueKey)) {
                    // 同じキーで実行中のタスクがあれば、その結果を受け取る
                    ResourceLoadTask task = entries.get(uniqueKey);
                    ResourceLoadTask.ResourceCallback callback = emitter::onSuccess;
                    if (!task.callbacks.contains(callback)) {
                        task.callbacks.add(callback);
                    }
                } else {
                    // Deferred cookie source: the held cookies are used when present; otherwise
                    // the profile is loaded on the io scheduler and CurrentLoadSetter stores it.
                    Single<UserProfile> cookies = Single.create((SingleOnSubscribe<UserProfile>) event -> {
                        if (current != null) {
                            event.onSuccess(new UserProfile(true, current));
                        } else {
                            this.disposables.add(repository.loadUserProfile(SEPARATOR).subscribeOn(Schedulers.io())
                                    .subscribe(new CurrentLoadSetter(this, event), event::onError));
                        }
                    });
                    // Errors while getting the cookies go to the caller's emitter; a failed
                    // profile reaches DownloadCompletionHandler, which reports InternalError.
                    this.disposables.add(cookies.subscribe(new DownloadCompletionHandler(
                            this, url, path, force, uniqueKey, emitter
                    ), emitter::onError));
                }
            } else {
                new StringBuilder().append("Resource[").append(uniqueKey).append("]");
                emitter.onSuccess(new ImageResponse(ResultCode.InternalError, null, null));
            }
        });
        return res;
    }

    public final Single<ImageResponse> fetchResourceByKey(String url, boolean force) {
        return fetchResource(url, ResourceUrls.keyOf(url), force);
    }

    /**
     * If needsRefresh is set, new cookies are requested, merged into current, copied into param,
     * and the same request is downloaded once more. The retry's result is delivered even if it
     * also asks for a refresh.
     */
    final void finishDownload(ResourceRequest param, String idx, SingleEmitter emitter, ImageResponse result) {
        if (result.needsRefresh) {
            Single<UserProfile> refreshedCookies = Single.create((SingleOnSubscribe<UserProfile>) event -> {
                this.disposables.add(repository.saveUserProfile(SEPARATOR).subscribeOn(Schedulers.io())
                        .subscribe(new CurrentLoadHandler(this, event), event::onError));
            });
            this.disposables.add(refreshedCookies.subscribe((Consumer<UserProfile>) status -> {
                if (status.success) {
                    // param is changed in place, so the retry keeps the original url, path and
                    // force flag.
                    param.cookies = status.cookies;
                    // 取得し直した署名情報でもう一度ダウンロードする
                    ResourceLoadTask task;
                    task = new ResourceLoadTask(param, res -> {
                        // Removing the key lets the next request for it start a new download
                        // instead of joining the finished one.
                        if (entries.containsKey(idx)) entries.remove(idx);
                        emitter.onSuccess(res);
                    });
                    task.executeOnExecutor(ResourceLoadTask.THREAD_POOL_EXECUTOR);
                } else emitter.onSuccess(new ImageResponse(ResultCode.InternalError, null, null));
            }, emitter::onError));
        } else {
            if (entries.containsKey(idx)) entries.remove(idx);
            emitter.onSuccess(result);
        }
    }
}
