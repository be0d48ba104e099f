/*
 * Supplies MenuPresenter instances to Dagger, and create is the only way to build the factory
 * because the constructor is private.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.cache.AccountPresenter;

/**
 * Dagger factory: each get() builds a new MenuPresenter from provider.get() and passes it with
 * membersInjector to MembersInjectors.injectMembers.
 */
public final class MenuPresenterFactory implements Factory<MenuPresenter> {

  private final MembersInjector<MenuPresenter> membersInjector;

  private final Provider<AccountPresenter> provider;

  private MenuPresenterFactory(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<AccountPresenter> provider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MenuPresenter get() {
    // The AccountPresenter is passed to the constructor and member injection runs afterwards, so
    // each call yields a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new MenuPresenter(provider.get()));
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<AccountPresenter> provider) {
    return new MenuPresenterFactory(membersInjector, provider);
  }
}
