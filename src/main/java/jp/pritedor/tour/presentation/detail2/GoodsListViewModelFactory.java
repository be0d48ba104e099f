/*
 * Provider that creates a new GoodsListViewModel on each get() and runs the members injector on it
 * before returning it.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsListViewModelFactory implements Factory {
  private final MembersInjector<GoodsListViewModel> injector;

  private GoodsListViewModelFactory(MembersInjector<GoodsListViewModel> injector) {
    // Checked only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<GoodsListViewModel> create(MembersInjector<GoodsListViewModel> injector) {
    return new GoodsListViewModelFactory(injector);
  }

  @Override
  public final Object get() {
    return MembersInjectors.injectMembers(injector, new GoodsListViewModel());
  }
}
