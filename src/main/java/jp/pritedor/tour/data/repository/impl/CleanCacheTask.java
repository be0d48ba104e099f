/*
 * Consumes a ContentState. When the state has Success status and did not come from cache, it walks
 * every category, section and page of the state's Catalog. For each non-empty page it deletes the
 * cached file and records the page as a PassportResult item. The list is emitted once through the
 * SingleEmitter in every case, even when nothing was deleted.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import java.io.File;
import java.util.List;

import jp.pritedor.tour.data.dao.Catalog;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.domain.model.ContentState;
import jp.pritedor.tour.domain.model.PassportResult;
import jp.pritedor.tour.util.FileUtils;
import jp.pritedor.tour.util.ResourceUrls;

final class CleanCacheTask implements Consumer {
    private final ItemRepository store;
    /**
     * Caller-supplied list that items are appended to and then emitted as is, so any entries it
     * already held stay in the result.
     */
    private final List results;
    private final SingleEmitter callback;

    CleanCacheTask(ItemRepository repo, List list, SingleEmitter emitter) {
        store = repo;
        results = list;
        callback = emitter;
    }

    @Override
    public final void accept(Object state) {
        ContentState cs = (ContentState) state;
        // A cached or failed state skips the walk entirely. For example, a fromCache state emits
        // only what the list already held.
        if (cs.status == Definitions.ResultCode.Success && !cs.fromCache) {
            Catalog catalog = cs.catalog;
            for (Catalog.Category cat : catalog.categories) {
                for (Catalog.Section sec : cat.sections) {
                    for (String page : sec.pages) {
                        if (!AppUtils.isNullOrEmpty(page)) {
                            try {
                                // The page's key is resolved to its cache file path. If resolving
                                // or deleting throws, the exception is discarded and the page is
                                // still added to results below.
                                String path = ResourceCache.resolvePath(ResourceUrls.keyOf(page));
                                File f = new File(path);
                                FileUtils.delete(f);
                            } catch (Exception e) {
                            }
                            PassportResult.Item item = new PassportResult.Item(page);
                            results.add(item);
                        }
                    }
                }
            }
        }
        // Emitted exactly once per accept call, after the walk finishes.
        callback.onSuccess(new PassportResult(results));
    }
}
