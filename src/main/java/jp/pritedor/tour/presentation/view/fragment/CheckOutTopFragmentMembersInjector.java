/*
 * Dagger members injector that sets CheckOutTopFragment.presenter from a Provider of
 * TicketViewModel. Instances are only made through create, and each injectMembers call asks the
 * provider again.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.TicketViewModel;

/**
 * Fills CheckOutTopFragment.presenter, which is typed TicketViewModel, from the provider. There is
 * one get() call per injectMembers call.
 */
public final class CheckOutTopFragmentMembersInjector implements MembersInjector<CheckOutTopFragment> {
  private final Provider<TicketViewModel> presenterProvider;

  private CheckOutTopFragmentMembersInjector(Provider<TicketViewModel> presenterProvider) {
    // The assert runs only when Java assertions are enabled. Otherwise a null provider gets
    // through here and fails at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckOutTopFragment> create(
      Provider<TicketViewModel> presenterProvider) {
    return new CheckOutTopFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckOutTopFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same fragment twice replaces presenter with whatever the provider returns the
    // second time.
    instance.presenter = presenterProvider.get();
  }
}
