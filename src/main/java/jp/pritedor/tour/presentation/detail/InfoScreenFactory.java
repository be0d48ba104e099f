/*
 * Dagger factory for InfoScreen that holds a members injector and providers for SyncPresenter and
 * Content. Every get call queries syncPresenterProvider first, then contentProvider, builds a new
 * InfoScreen from the two results and returns it after member injection.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.cache.SyncPresenter;
import jp.pritedor.tour.content.Content;

public final class InfoScreenFactory implements Factory<InfoScreen> {
  private final MembersInjector<InfoScreen> membersInjector;

  private final Provider<SyncPresenter> syncPresenterProvider;

  private final Provider<Content> contentProvider;

  private InfoScreenFactory(
      MembersInjector<InfoScreen> membersInjector,
      Provider<SyncPresenter> syncPresenterProvider,
      Provider<Content> contentProvider) {
    // Skipped when assertions are disabled, so a null argument is then stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert syncPresenterProvider != null;
    this.syncPresenterProvider = syncPresenterProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
  }

  @Override
  public InfoScreen get() {
    // Whether the two providers hand back new or shared objects is up to them; this factory never
    // caches the screen it builds.
    return MembersInjectors.injectMembers(
        membersInjector, new InfoScreen(syncPresenterProvider.get(), contentProvider.get()));
  }

  public static Factory<InfoScreen> create(
      MembersInjector<InfoScreen> membersInjector,
      Provider<SyncPresenter> syncPresenterProvider,
      Provider<Content> contentProvider) {
    return new InfoScreenFactory(membersInjector, syncPresenterProvider, contentProvider);
  }
}
