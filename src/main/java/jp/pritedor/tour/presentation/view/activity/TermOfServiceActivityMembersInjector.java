package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;

/**
 * presenterProvider feeds termsViewModel and sessionProvider feeds viewModel. Swapped create
 * arguments would not compile, because the provider types differ.
 */
public final class TermOfServiceActivityMembersInjector implements MembersInjector<TermOfServiceActivity> {
  private final Provider<SimpleViewModel> presenterProvider;
  private final Provider<ActionBarViewModel> sessionProvider;

  private TermOfServiceActivityMembersInjector(Provider<SimpleViewModel> presenterProvider, Provider<ActionBarViewModel> sessionProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<TermOfServiceActivity> create(Provider<SimpleViewModel> presenterProvider, Provider<ActionBarViewModel> sessionProvider) {
    return new TermOfServiceActivityMembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(TermOfServiceActivity instance) {
    // A null target is rejected before either provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.termsViewModel = this.presenterProvider.get();
    instance.viewModel = this.sessionProvider.get();
  }
}
