/*
 * Builds StatsPresenter objects for the dependency graph. Each get() creates a new presenter, runs
 * the stored members injector on it and returns it. No instance is shared between calls.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a StatsPresenter with its no-argument constructor, then runs member injection on it.
 */
public final class StatsPresenterFactory implements Factory {
  /**
   * Supplies every dependency of StatsPresenter, since the constructor used takes none.
   */
  private final MembersInjector<StatsPresenter> injector;

  private StatsPresenterFactory(MembersInjector<StatsPresenter> injector) {
    // Asserts run only when assertions are enabled, so a null injector may pass unchecked.
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<StatsPresenter> create(MembersInjector<StatsPresenter> injector) {
    return new StatsPresenterFactory(injector);
  }

  /**
   * Returns Object because the class implements the raw Factory, so callers must cast to
   * StatsPresenter.
   */
  @Override // javax.inject.Provider
  public final Object get() {
    return MembersInjectors.injectMembers(injector, new StatsPresenter());
  }
}
