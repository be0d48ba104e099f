/*
 * Provider that builds a new TicketViewModel on each get() from the current TourDataLoader,
 * ListPresenter and ResourceCache of its three providers, then runs the members injector on it.
 * The private constructor leaves create as the only entry point.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.TourDataLoader;

public final class TicketViewModelFactory implements Factory {
  private final MembersInjector<TicketViewModel> injector;
  private final Provider<TourDataLoader> loaderProvider;
  private final Provider<ListPresenter> listProvider;
  private final Provider<ResourceCache> imageProvider;

  private TicketViewModelFactory(MembersInjector<TicketViewModel> injector,
      Provider<TourDataLoader> loaderProvider, Provider<ListPresenter> listProvider,
      Provider<ResourceCache> imageProvider) {
    // Effective only with assertions enabled; otherwise a null provider is kept and fails at
    // get().
    assert injector != null;
    this.injector = injector;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
  }

  public static Factory<TicketViewModel> create(
      MembersInjector<TicketViewModel> injector,
      Provider<TourDataLoader> loaderProvider,
      Provider<ListPresenter> listProvider, Provider<ResourceCache> imageProvider) {
    return new TicketViewModelFactory(injector, loaderProvider, listProvider, imageProvider);
  }

  @Override // javax.inject.Provider
  public final Object get() {
    // Argument order must match the constructor: loader, list source, then image cache.
    return MembersInjectors.injectMembers(injector,
        new TicketViewModel(loaderProvider.get(), listProvider.get(), imageProvider.get()));
  }
}
