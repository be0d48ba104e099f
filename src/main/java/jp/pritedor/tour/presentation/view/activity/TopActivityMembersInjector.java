/*
 * Dagger members injector for TopActivity. The constructor is private, so instances come from
 * create, and each injectMembers call makes one get() call per provider.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.CheckoutViewModel;

/**
 * Sets topViewModel from a CheckoutViewModel and viewState from an ActionBarViewModel. The manual
 * button observers call viewState.setSaved, so this must run before they emit.
 */
public final class TopActivityMembersInjector implements MembersInjector<TopActivity> {
  private final Provider<CheckoutViewModel> topViewModelProvider;
  private final Provider<ActionBarViewModel> viewStateProvider;

  /**
   * These asserts guard against null providers only when assertions are enabled; otherwise the
   * NullPointerException comes from get() during injection.
   */
  private TopActivityMembersInjector(Provider<CheckoutViewModel> topViewModelProvider, Provider<ActionBarViewModel> viewStateProvider) {
    assert topViewModelProvider != null;
    this.topViewModelProvider = topViewModelProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<TopActivity> create(Provider<CheckoutViewModel> topViewModelProvider, Provider<ActionBarViewModel> viewStateProvider) {
    return new TopActivityMembersInjector(topViewModelProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(TopActivity instance) {
    // The null check runs first, so a null activity never triggers provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // topViewModel is set before viewState; if this get() throws, viewState is left unchanged.
    instance.topViewModel = this.topViewModelProvider.get();
    instance.viewState = this.viewStateProvider.get();
  }
}
