/*
 * Dagger members injector that sets GoodsImageFragment.presenter, a HelpPresenter, from its
 * provider on each injectMembers call.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.HelpPresenter;

/**
 * Built only through create, because the constructor is private.
 */
public final class GoodsImageFragmentMembersInjector implements MembersInjector<GoodsImageFragment> {
  private final Provider<HelpPresenter> presenterProvider;

  private GoodsImageFragmentMembersInjector(Provider<HelpPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider fails later, at
    // presenterProvider.get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsImageFragment> create(
      Provider<HelpPresenter> presenterProvider) {
    return new GoodsImageFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsImageFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a new get() request, so a second injection overwrites the earlier presenter.
    instance.presenter = presenterProvider.get();
  }
}
