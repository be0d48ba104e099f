/*
 * Sets DrawerFragment.presenter from a Provider, so each injectMembers call takes a fresh get()
 * from the supplied provider. Instances come only from create.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.MenuPresenter;

public final class DrawerFragmentMembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<MenuPresenter> presenter;

  private DrawerFragmentMembersInjector(Provider<MenuPresenter> presenter) {
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<DrawerFragment> create(Provider<MenuPresenter> presenter) {
    return new DrawerFragmentMembersInjector(presenter);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenter.get();
  }
}
