/*
 * Runs once signed cookies are available. On success it builds a ResourceRequest from the captured
 * url, path and force flag, starts a ResourceLoadTask on the shared thread pool, and records it
 * under the key in ResourceCache.entries so that later requests for that key join it. On failure
 * it completes the Single with an InternalError ImageResponse that carries the url and path.
 */
package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.domain.model.ResourceRequest;
import jp.pritedor.tour.domain.model.UserProfile;

/**
 * 署名情報の取得後にダウンロードタスクを開始し、実行中タスクとして登録する
 */
final class DownloadCompletionHandler implements Consumer {
    private final ResourceCache cache;
    private final String url;
    private final String path;
    private final boolean forceReload;
    private final String key;
    private final SingleEmitter replySink;
    DownloadCompletionHandler(ResourceCache cache, String url, String path, boolean forceReload, String key, SingleEmitter replySink) {
        this.cache = cache;
        this.url = url;
        this.path = path;
        this.forceReload = forceReload;
        this.key = key;
        this.replySink = replySink;
    }
    @Override
    public final void accept(Object data) {
        UserProfile profile = (UserProfile) data;
        if (profile.success) {
            final ResourceRequest param = new ResourceRequest(url, path, profile.cookies, forceReload);
            // The task's result goes to cache.finishDownload, which may download again with
            // refreshed cookies before completing replySink.
            ResourceLoadTask task = new ResourceLoadTask(param, result -> {
                cache.finishDownload(param, key, replySink, result);
            });
            task.executeOnExecutor(ResourceLoadTask.THREAD_POOL_EXECUTOR);
            ResourceCache.entries.put(key, task);
        }
        else replySink.onSuccess(new ImageResponse(ResultCode.InternalError, url, path));
    }
}
