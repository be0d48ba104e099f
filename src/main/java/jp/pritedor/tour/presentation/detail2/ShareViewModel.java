/*
 * Holds a ResourceCache for a share screen; unlike the other view models here it does not add the
 * cache to disposables.
 */
package jp.pritedor.tour.presentation.detail2;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class ShareViewModel extends BasePresenter {
  public ResourceCache repository;

  @Inject
  public ShareViewModel(ResourceCache repository) {
    this.repository = repository;
  }
}
