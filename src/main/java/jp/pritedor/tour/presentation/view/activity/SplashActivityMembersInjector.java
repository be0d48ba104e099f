/*
 * Dagger members injector that sets SplashActivity.viewModel from a SettingsViewModel provider.
 * create builds it, and each injectMembers call rejects a null activity and then requests one
 * instance from the provider.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.SettingsViewModel;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SettingsViewModel> viewModelProvider;

  private SplashActivityMembersInjector(Provider<SettingsViewModel> viewModelProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SettingsViewModel> viewModelProvider) {
    return new SplashActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = this.viewModelProvider.get();
  }
}
