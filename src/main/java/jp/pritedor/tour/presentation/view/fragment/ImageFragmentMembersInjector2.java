package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.HelpPresenter;

public final class ImageFragmentMembersInjector2 implements MembersInjector<GoodsImageFragment> {
  private final Provider<HelpPresenter> presenterProvider;

  private ImageFragmentMembersInjector2(Provider<HelpPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsImageFragment> create(
      Provider<HelpPresenter> presenterProvider) {
    return new ImageFragmentMembersInjector2(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
