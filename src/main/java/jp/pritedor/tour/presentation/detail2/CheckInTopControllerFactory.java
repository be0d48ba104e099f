package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates a CheckInTopController with its no-argument constructor, then runs member injection, on
 * every get().
 */
public final class CheckInTopControllerFactory implements Factory {
  private final MembersInjector<CheckInTopController> injector;

  private CheckInTopControllerFactory(MembersInjector<CheckInTopController> injector) {
    // Enforced only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<CheckInTopController> create(
      MembersInjector<CheckInTopController> injector) {
    return new CheckInTopControllerFactory(injector);
  }

  @Override // javax.inject.Provider
  public final Object get() {
    return MembersInjectors.injectMembers(injector, new CheckInTopController());
  }
}
