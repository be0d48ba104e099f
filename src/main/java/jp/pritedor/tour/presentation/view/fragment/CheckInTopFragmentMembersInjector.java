/*
 * Sets the fragment's checkInController from the provider. Each injectMembers call asks the
 * provider again, so whether the same view model comes back depends on the provider's scope.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.CheckinViewModel;

public final class CheckInTopFragmentMembersInjector implements MembersInjector<CheckInTopFragment> {

  private final Provider<CheckinViewModel> provider;

  private CheckInTopFragmentMembersInjector(
      Provider<CheckinViewModel> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CheckInTopFragment> create(
      Provider<CheckinViewModel> provider) {
    return new CheckInTopFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CheckInTopFragment instance) {
    // A null instance fails fast instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkInController = provider.get();
  }
}
