/*
 * Holds a SourceHolder and a ResourceCache for a detail screen and adds both to the inherited
 * disposables, so disposing the view model disposes them too.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.SourceHolder;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class DetailViewModel extends BasePresenter {
    public SourceHolder useCase;
    public ResourceCache repository;

    @Inject
    public DetailViewModel(SourceHolder useCase, ResourceCache repository) {
        this.useCase = useCase;
        this.repository = repository;
        disposables.add(useCase);
        disposables.add(repository);
    }
}
