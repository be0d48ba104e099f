/*
 * Dagger member injector for ConfirmDialogFragment; it is built only through create because the
 * constructor is private.
 */
package jp.pritedor.tour.presentation.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;

/**
 * Sets ConfirmDialogFragment.controller from a new provider.get() call each time injectMembers
 * runs.
 */
public final class ConfirmDialogFragmentMembersInjector implements MembersInjector<ConfirmDialogFragment> {

  private final Provider<ConfirmDialogController> provider;

  private ConfirmDialogFragmentMembersInjector(
      Provider<ConfirmDialogController> provider) {
    // The assert is checked only when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ConfirmDialogFragment> create(
      Provider<ConfirmDialogController> provider) {
    return new ConfirmDialogFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ConfirmDialogFragment instance) {
    // A null instance fails fast instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = provider.get();
  }
}
