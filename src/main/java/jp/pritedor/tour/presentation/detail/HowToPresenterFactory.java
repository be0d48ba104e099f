package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.cache.UserPresenter;

public final class HowToPresenterFactory implements dagger.a.b_2<HowToPresenter> {
  private final MembersInjector<HowToPresenter> membersInjector;

  private final Provider<UserPresenter> userPresenterProvider;

  /**
   * Only create calls this. With assertions disabled, a null argument is stored unchecked.
   */
  private HowToPresenterFactory(
      MembersInjector<HowToPresenter> membersInjector,
      Provider<UserPresenter> userPresenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  @Override
  public HowToPresenter get() {
    // Nothing is cached: each get builds a new HowToPresenter from userPresenterProvider.
    return dagger.a.c.a(
        membersInjector, new HowToPresenter(userPresenterProvider.get()));
  }

  public static dagger.a.b_2<HowToPresenter> create(
      MembersInjector<HowToPresenter> membersInjector,
      Provider<UserPresenter> userPresenterProvider) {
    return new HowToPresenterFactory(membersInjector, userPresenterProvider);
  }
}
