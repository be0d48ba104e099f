/*
 * Dagger members injector for ReadARActivity. Because the constructor is private, create is the
 * only way to build one, and injectMembers rejects a null activity before touching any provider.
 */
package jp.pritedor.tour.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.DetailViewModel;

/**
 * Fills viewModel from viewModelProvider and dataSource from dataSourceProvider, calling get() on
 * each once per injectMembers call.
 */
public final class ReadARActivityMembersInjector implements MembersInjector<ReadARActivity> {
  private final Provider<ActionBarViewModel> viewModelProvider;
  private final Provider<DetailViewModel> dataSourceProvider;

  /**
   * Note the types: viewModelProvider supplies an ActionBarViewModel and dataSourceProvider
   * supplies a DetailViewModel. The asserts check them only when assertions are enabled.
   */
  private ReadARActivityMembersInjector(Provider<ActionBarViewModel> viewModelProvider, Provider<DetailViewModel> dataSourceProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<ReadARActivity> create(Provider<ActionBarViewModel> viewModelProvider, Provider<DetailViewModel> dataSourceProvider) {
    return new ReadARActivityMembersInjector(viewModelProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(ReadARActivity instance) {
    // Throwing here, before either get() call, means no provider is consulted for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = this.viewModelProvider.get();
    instance.dataSource = this.dataSourceProvider.get();
  }
}
