/*
 * Dagger factory for HowToPresenter: each get call asks userPresenterProvider for a UserPresenter,
 * builds a new presenter with it and passes the result through member injection before returning
 * it.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.cache.UserPresenter;

public final class HowToPresenterFactory implements Factory<HowToPresenter> {
  private final MembersInjector<HowToPresenter> membersInjector;

  private final Provider<UserPresenter> userPresenterProvider;

  private HowToPresenterFactory(
      MembersInjector<HowToPresenter> membersInjector,
      Provider<UserPresenter> userPresenterProvider) {
    // Checked only when assertions are enabled, so a null argument is otherwise stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  @Override
  public HowToPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HowToPresenter(userPresenterProvider.get()));
  }

  /**
   * Sole way to build the factory, since its constructor is private.
   */
  public static Factory<HowToPresenter> create(
      MembersInjector<HowToPresenter> membersInjector,
      Provider<UserPresenter> userPresenterProvider) {
    return new HowToPresenterFactory(membersInjector, userPresenterProvider);
  }
}
