/*
 * Dagger factory that builds TourDataLoader instances from two repository providers and a members
 * injector. Each get call asks both providers for instances, constructs a new TourDataLoader, runs
 * the members injector on it and returns it. The constructor is private, so create is the way
 * callers obtain a factory.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.TourRepository;

public final class TourDataLoaderFactory implements Factory<TourDataLoader> {
  private final MembersInjector<TourDataLoader> membersInjector;

  private final Provider<TourRepository> repository;

  private final Provider<FavoriteRepository> favoriteRepository;

  private TourDataLoaderFactory(
      MembersInjector<TourDataLoader> membersInjector,
      Provider<TourRepository> repository,
      Provider<FavoriteRepository> favoriteRepository) {
    // The asserts only run when assertions are enabled at runtime; without them a null provider is
    // stored and fails on first use in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert favoriteRepository != null;
    this.favoriteRepository = favoriteRepository;
  }

  @Override
  public TourDataLoader get() {
    // A new TourDataLoader is built on every call, and the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TourDataLoader(
           repository.get(),
           favoriteRepository.get()));
  }

  public static Factory<TourDataLoader> create(
      MembersInjector<TourDataLoader> membersInjector,
      Provider<TourRepository> repository,
      Provider<FavoriteRepository> favoriteRepository) {
    return new TourDataLoaderFactory(membersInjector, repository, favoriteRepository);
  }
}
