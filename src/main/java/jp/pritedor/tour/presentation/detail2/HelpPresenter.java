/*
 * Holds a ResourceCache passed in through the injected constructor and exposes it as a public
 * field for callers to read.
 */
package jp.pritedor.tour.presentation.detail2;

import javax.inject.Inject;

import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class HelpPresenter extends BasePresenter {

  public ResourceCache repository;

  @Inject
  public HelpPresenter(ResourceCache repository) {
    this.repository = repository;
  }
}
