/*
 * Builds GoodsSalesSchedulePresenter instances for Dagger through its Factory interface. create
 * stores a members injector and two providers. Each get call pulls the dependencies from those
 * providers, constructs a fresh presenter and runs member injection on it before returning it. The
 * three stored references are the only state, so get can be called any number of times.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;

public final class GoodsSalesSchedulePresenterFactory
    implements Factory<GoodsSalesSchedulePresenter> {
  private final MembersInjector<GoodsSalesSchedulePresenter> membersInjector;

  private final Provider<ListPresenter> listPresenterProvider;

  private final Provider<ResourceCache> resourceCacheProvider;

  private GoodsSalesSchedulePresenterFactory(
      MembersInjector<GoodsSalesSchedulePresenter> membersInjector,
      Provider<ListPresenter> listPresenterProvider,
      Provider<ResourceCache> resourceCacheProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later, when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;
    assert resourceCacheProvider != null;
    this.resourceCacheProvider = resourceCacheProvider;
  }

  @Override
  public GoodsSalesSchedulePresenter get() {
    // Builds a new presenter on every call, asking listPresenterProvider before
    // resourceCacheProvider. The presenter and membersInjector then go to
    // MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsSalesSchedulePresenter(
            listPresenterProvider.get(), resourceCacheProvider.get()));
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory, and callers see
   * just the Factory type.
   */
  public static Factory<GoodsSalesSchedulePresenter> create(
      MembersInjector<GoodsSalesSchedulePresenter> membersInjector,
      Provider<ListPresenter> listPresenterProvider,
      Provider<ResourceCache> resourceCacheProvider) {
    return new GoodsSalesSchedulePresenterFactory(
        membersInjector, listPresenterProvider, resourceCacheProvider);
  }
}
