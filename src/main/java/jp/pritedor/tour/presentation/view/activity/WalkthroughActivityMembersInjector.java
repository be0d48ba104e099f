/*
 * Dagger members injector that sets WalkthroughActivity.onboardingViewModel from a
 * WalkthroughViewModel provider, requesting one instance per injectMembers call.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.WalkthroughViewModel;

public final class WalkthroughActivityMembersInjector implements MembersInjector<WalkthroughActivity> {
  private final Provider<WalkthroughViewModel> onboardingViewModelProvider;

  private WalkthroughActivityMembersInjector(Provider<WalkthroughViewModel> onboardingViewModelProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails at get()
    // during injection.
    assert onboardingViewModelProvider != null;
    this.onboardingViewModelProvider = onboardingViewModelProvider;
  }

  public static MembersInjector<WalkthroughActivity> create(Provider<WalkthroughViewModel> onboardingViewModelProvider) {
    return new WalkthroughActivityMembersInjector(onboardingViewModelProvider);
  }

  @Override
  public void injectMembers(WalkthroughActivity instance) {
    // A null activity is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onboardingViewModel = this.onboardingViewModelProvider.get();
  }
}
