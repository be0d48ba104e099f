/*
 * Sets ImageFragment.imageRepository from the provider, asking the provider again on each
 * injectMembers call. create is the only entry point because the constructor is private.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.ShareViewModel;

public final class ImageFragmentMembersInjector implements MembersInjector<ImageFragment> {

  private final Provider<ShareViewModel> provider;

  private ImageFragmentMembersInjector(Provider<ShareViewModel> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ImageFragment> create(
      Provider<ShareViewModel> provider) {
    return new ImageFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ImageFragment instance) {
    // A null instance fails fast instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageRepository = provider.get();
  }
}
