package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a DetailViewModel with its no-argument constructor, then runs member injection on it.
 */
public final class ItemDetailViewModelFactory implements Factory {
  private final MembersInjector<DetailViewModel> injector;

  private ItemDetailViewModelFactory(MembersInjector<DetailViewModel> injector) {
    // Asserts run only when assertions are enabled, so a null injector may pass unchecked.
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<DetailViewModel> create(MembersInjector<DetailViewModel> injector) {
    return new ItemDetailViewModelFactory(injector);
  }

  @Override // javax.inject.Provider
  public final Object get() {
    return MembersInjectors.injectMembers(injector, new DetailViewModel());
  }
}
