package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * Passes both dependencies to disposables.a.
 */
public class GoodsSalesSchedulePresenter extends BasePresenter {
    /**
     * listPresenter goes to disposables.a before resourceCache.
     */
    @Inject
    public GoodsSalesSchedulePresenter(ListPresenter listPresenter, ResourceCache resourceCache) {
        this.listPresenter = listPresenter;
        this.resourceCache = resourceCache;
        this.disposables.a(listPresenter);
        this.disposables.a(resourceCache);
    }

    public ListPresenter listPresenter;
    public ResourceCache resourceCache;
}
