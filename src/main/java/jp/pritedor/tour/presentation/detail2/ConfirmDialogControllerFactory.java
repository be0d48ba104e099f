/*
 * Builds ConfirmDialogController objects for the dependency graph. Each get() creates a fresh
 * controller with the no-argument constructor and passes it through the stored members injector
 * before returning it. Nothing is cached, so every request gets a new controller.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates a ConfirmDialogController with its no-argument constructor, then runs member injection,
 * on every get().
 */
public final class ConfirmDialogControllerFactory implements Factory {
  /**
   * The only dependency. Anything the controller needs is supplied by member injection after
   * construction.
   */
  private final MembersInjector<ConfirmDialogController> injector;

  private ConfirmDialogControllerFactory(MembersInjector<ConfirmDialogController> injector) {
    // Enforced only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<ConfirmDialogController> create(
      MembersInjector<ConfirmDialogController> injector) {
    return new ConfirmDialogControllerFactory(injector);
  }

  /**
   * Returns Object because the class implements the raw Factory, so callers must cast to
   * ConfirmDialogController.
   */
  @Override // javax.inject.Provider
  public final Object get() {
    return MembersInjectors.injectMembers(injector, new ConfirmDialogController());
  }
}
