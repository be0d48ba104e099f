/*
 * Dagger factory for CheckInPresenter. create() stores a member injector and three repository
 * providers. Each get() takes a fresh value from every provider, builds the presenter with them in
 * constructor order (location, history, setting), runs member injection on it and returns it. The
 * factory caches nothing, so whether presenters share a repository depends only on the providers.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.data.remote.SettingRepository;

/**
 * Builds a CheckInPresenter from three repository providers and then runs member injection on
 * it.
 */
public final class CheckInPresenterFactory implements Factory<CheckInPresenter> {
  /**
   * Applies the injected members of CheckInPresenter after the constructor has run.
   */
  private final MembersInjector<CheckInPresenter> membersInjector;

  /**
   * These providers are passed to the CheckInPresenter constructor in the order location, history,
   * setting.
   */
  private final Provider<LocationRepository> locationRepository;

  private final Provider<HistoryRepository> historyRepository;

  private final Provider<SettingRepository> settingRepository;

  /**
   * Private, so instances come only from create().
   */
  private CheckInPresenterFactory(
      MembersInjector<CheckInPresenter> membersInjector,
      Provider<LocationRepository> locationRepository,
      Provider<HistoryRepository> historyRepository,
      Provider<SettingRepository> settingRepository) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert locationRepository != null;
    this.locationRepository = locationRepository;
    assert historyRepository != null;
    this.historyRepository = historyRepository;
    assert settingRepository != null;
    this.settingRepository = settingRepository;
  }

  @Override
  public CheckInPresenter get() {
    // Every call builds a new presenter with fresh values from each provider, and member injection
    // runs after the constructor, never before it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CheckInPresenter(
            locationRepository.get(),
            historyRepository.get(),
            settingRepository.get()));
  }

  public static Factory<CheckInPresenter> create(
      MembersInjector<CheckInPresenter> membersInjector,
      Provider<LocationRepository> locationRepository,
      Provider<HistoryRepository> historyRepository,
      Provider<SettingRepository> settingRepository) {
    // Takes the same four arguments as the constructor, in the same order.
    return new CheckInPresenterFactory(membersInjector, locationRepository, historyRepository, settingRepository);
  }
}
