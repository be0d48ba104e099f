/*
 * Dagger members injector that fills GoodsListFragment.presenter with a StatsPresenter taken from
 * its provider.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.StatsPresenter;

/**
 * Sets GoodsListFragment.presenter from a new provider.get() call each time injectMembers runs.
 */
public final class GoodsListFragmentMembersInjector implements MembersInjector<GoodsListFragment> {

  private final Provider<StatsPresenter> provider;

  private GoodsListFragmentMembersInjector(Provider<StatsPresenter> provider) {
    // Runs only when Java assertions are enabled. Otherwise a null provider fails later, at
    // provider.get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GoodsListFragment> create(
      Provider<StatsPresenter> provider) {
    return new GoodsListFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(GoodsListFragment instance) {
    // A null instance fails here, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same fragment again replaces the earlier presenter with the provider's new
    // result.
    instance.presenter = provider.get();
  }
}
