/*
 * Presenter that keeps an injected ListPresenter and ResourceCache in public fields and registers
 * both with the disposables container it inherits from BasePresenter.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * Passes both dependencies to disposables.add.
 */
public class GoodsSalesSchedulePresenter extends BasePresenter {
    /**
     * listPresenter goes to disposables.add before resourceCache.
     */
    @Inject
    public GoodsSalesSchedulePresenter(ListPresenter listPresenter, ResourceCache resourceCache) {
        this.listPresenter = listPresenter;
        this.resourceCache = resourceCache;
        this.disposables.add(listPresenter);
        this.disposables.add(resourceCache);
    }

    /**
     * Both fields are assigned only in the constructor. They hold the same instances that were
     * registered with disposables.
     */
    public ListPresenter listPresenter;
    public ResourceCache resourceCache;
}
