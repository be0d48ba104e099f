/*
 * Fills the two presenter fields of a FaqActivity from Dagger providers. create stores both
 * providers, and each injectMembers call asks each provider for one instance, so whether instances
 * are shared depends on how the providers are scoped.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SearchViewModel;

public final class FaqActivityMembersInjector implements MembersInjector<FaqActivity> {
  private final Provider<ActionBarViewModel> activityPresenterProvider;
  private final Provider<SearchViewModel> faqPresenterProvider;

  /**
   * These asserts run only when assertions are enabled; otherwise a null provider surfaces later
   * as a NullPointerException inside injectMembers.
   */
  private FaqActivityMembersInjector(Provider<SearchViewModel> faqPresenterProvider, Provider<ActionBarViewModel> activityPresenterProvider) {
    assert faqPresenterProvider != null;
    this.faqPresenterProvider = faqPresenterProvider;
    assert activityPresenterProvider != null;
    this.activityPresenterProvider = activityPresenterProvider;
  }

  public static MembersInjector<FaqActivity> create(Provider<SearchViewModel> faqPresenterProvider, Provider<ActionBarViewModel> activityPresenterProvider) {
    return new FaqActivityMembersInjector(faqPresenterProvider, activityPresenterProvider);
  }

  @Override
  public void injectMembers(FaqActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.faqPresenter = this.faqPresenterProvider.get();
    instance.activityPresenter = this.activityPresenterProvider.get();
  }
}
