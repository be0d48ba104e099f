/*
 * Supplies HelpPresenter instances to Dagger, and create is the only way to build the factory
 * because the constructor is private.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.cache.ResourceCache;

/**
 * Dagger factory: each get() builds a new HelpPresenter from provider.get() and passes it with
 * membersInjector to MembersInjectors.injectMembers.
 */
public final class HelpPresenterFactory implements Factory<HelpPresenter> {

  private final MembersInjector<HelpPresenter> membersInjector;

  private final Provider<ResourceCache> provider;

  private HelpPresenterFactory(
      MembersInjector<HelpPresenter> membersInjector,
      Provider<ResourceCache> provider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HelpPresenter get() {
    // Constructor injection happens first and member injection then runs on the finished object,
    // so every call returns a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new HelpPresenter(provider.get()));
  }

  public static Factory<HelpPresenter> create(
      MembersInjector<HelpPresenter> membersInjector,
      Provider<ResourceCache> provider) {
    return new HelpPresenterFactory(membersInjector, provider);
  }
}
