package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.data.remote.SettingRepository;

/**
 * Builds a NearbySearchPresenter from three repository providers and then runs member injection on
 * it.
 */
public final class PresenterFactory implements Factory<NearbySearchPresenter> {
  private final MembersInjector<NearbySearchPresenter> membersInjector;

  private final Provider<LocationRepository> repository;

  private final Provider<HistoryRepository> userStore;

  private final Provider<SettingRepository> favoriteStore;

  /**
   * Private, so instances come only from create().
   */
  private PresenterFactory(
      MembersInjector<NearbySearchPresenter> membersInjector,
      Provider<LocationRepository> repository,
      Provider<HistoryRepository> userStore,
      Provider<SettingRepository> favoriteStore) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert userStore != null;
    this.userStore = userStore;
    assert favoriteStore != null;
    this.favoriteStore = favoriteStore;
  }

  @Override
  public NearbySearchPresenter get() {
    // Every call builds a new presenter with fresh values from each provider, and member injection
    // runs after the constructor, never before it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NearbySearchPresenter(
            repository.get(),
            userStore.get(),
            favoriteStore.get()));
  }

  public static Factory<NearbySearchPresenter> create(
      MembersInjector<NearbySearchPresenter> membersInjector,
      Provider<LocationRepository> repository,
      Provider<HistoryRepository> userStore,
      Provider<SettingRepository> favoriteStore) {
    // Takes the same four arguments as the constructor, in the same order.
    return new PresenterFactory(membersInjector, repository, userStore, favoriteStore);
  }
}
