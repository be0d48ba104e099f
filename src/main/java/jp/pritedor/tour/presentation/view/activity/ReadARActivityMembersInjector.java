package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.DetailViewModel;

/**
 * Fills viewModel from presenterProvider and dataSource from sessionProvider, calling get() on
 * each once per injectMembers call.
 */
public final class ReadARActivityMembersInjector implements MembersInjector<ReadARActivity> {
  private final Provider<ActionBarViewModel> presenterProvider;
  private final Provider<DetailViewModel> sessionProvider;

  private ReadARActivityMembersInjector(Provider<ActionBarViewModel> presenterProvider, Provider<DetailViewModel> sessionProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ReadARActivity> create(Provider<ActionBarViewModel> presenterProvider, Provider<DetailViewModel> sessionProvider) {
    return new ReadARActivityMembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ReadARActivity instance) {
    // A null target is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = this.presenterProvider.get();
    instance.dataSource = this.sessionProvider.get();
  }
}
