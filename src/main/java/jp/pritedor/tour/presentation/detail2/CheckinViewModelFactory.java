/*
 * Provider that builds a new CheckinViewModel on each get(), passing it the current TourDataLoader
 * and ResourceCache from its providers and then running the members injector on it. The private
 * constructor leaves create as the only way to obtain one.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.TourDataLoader;

public final class CheckinViewModelFactory implements Factory {
  private final MembersInjector<CheckinViewModel> injector;
  private final Provider<TourDataLoader> loaderProvider;
  private final Provider<ResourceCache> repositoryProvider;

  private CheckinViewModelFactory(MembersInjector<CheckinViewModel> injector,
      Provider<TourDataLoader> loaderProvider, Provider<ResourceCache> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert injector != null;
    this.injector = injector;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<CheckinViewModel> create(MembersInjector<CheckinViewModel> injector,
      Provider<TourDataLoader> loaderProvider, Provider<ResourceCache> repositoryProvider) {
    return new CheckinViewModelFactory(injector, loaderProvider, repositoryProvider);
  }

  @Override // javax.inject.Provider
  public final Object get() {
    // injectMembers hands back the same instance after injection, so callers receive the view
    // model built here.
    return MembersInjectors.injectMembers(injector,
        new CheckinViewModel(loaderProvider.get(), repositoryProvider.get()));
  }
}
