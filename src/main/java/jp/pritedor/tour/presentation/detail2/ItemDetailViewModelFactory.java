/*
 * Provider that builds a new ItemDetailViewModel on each get() from the current ListPresenter and
 * ResourceCache supplied by its providers, then runs the members injector on it.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;

public final class ItemDetailViewModelFactory implements Factory {
  private final MembersInjector<ItemDetailViewModel> injector;
  private final Provider<ListPresenter> detailRepositoryProvider;
  private final Provider<ResourceCache> imageRepositoryProvider;

  private ItemDetailViewModelFactory(MembersInjector<ItemDetailViewModel> injector,
      Provider<ListPresenter> detailRepositoryProvider, Provider<ResourceCache> imageRepositoryProvider) {
    // These null checks only take effect with assertions enabled, so without them a null provider
    // is stored and fails later, at get().
    assert injector != null;
    this.injector = injector;
    assert detailRepositoryProvider != null;
    this.detailRepositoryProvider = detailRepositoryProvider;
    assert imageRepositoryProvider != null;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  public static Factory<ItemDetailViewModel> create(
      MembersInjector<ItemDetailViewModel> injector,
      Provider<ListPresenter> detailRepositoryProvider,
      Provider<ResourceCache> imageRepositoryProvider) {
    return new ItemDetailViewModelFactory(injector, detailRepositoryProvider,
        imageRepositoryProvider);
  }

  @Override // javax.inject.Provider
  public final Object get() {
    // Each call asks the providers again, so whether view models share their sources depends on
    // how those providers are scoped.
    return MembersInjectors.injectMembers(injector,
        new ItemDetailViewModel(detailRepositoryProvider.get(), imageRepositoryProvider.get()));
  }
}
