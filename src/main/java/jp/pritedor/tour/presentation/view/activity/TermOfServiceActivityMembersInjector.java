/*
 * Dagger members injector for TermOfServiceActivity that fills two view model fields from separate
 * providers each time injectMembers runs.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;

/**
 * termsViewModelProvider feeds termsViewModel and viewModelProvider feeds viewModel. Swapped
 * create arguments would not compile, because the provider types differ.
 */
public final class TermOfServiceActivityMembersInjector implements MembersInjector<TermOfServiceActivity> {
  private final Provider<SimpleViewModel> termsViewModelProvider;
  private final Provider<ActionBarViewModel> viewModelProvider;

  /**
   * With assertions disabled these null checks do not run, and a null provider shows up only as a
   * NullPointerException at the matching get() call.
   */
  private TermOfServiceActivityMembersInjector(Provider<SimpleViewModel> termsViewModelProvider, Provider<ActionBarViewModel> viewModelProvider) {
    assert termsViewModelProvider != null;
    this.termsViewModelProvider = termsViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TermOfServiceActivity> create(Provider<SimpleViewModel> termsViewModelProvider, Provider<ActionBarViewModel> viewModelProvider) {
    return new TermOfServiceActivityMembersInjector(termsViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TermOfServiceActivity instance) {
    // A null activity is rejected with a NullPointerException before either provider is asked for
    // an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // termsViewModel is assigned before viewModel; if this get() throws, viewModel keeps its prior
    // value.
    instance.termsViewModel = this.termsViewModelProvider.get();
    instance.viewModel = this.viewModelProvider.get();
  }
}
