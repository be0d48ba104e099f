/*
 * Dagger factory for QRCodeDetailScreen with a members injector and providers for MapPresenter and
 * Content. Each get call asks mapPresenterProvider first, then contentProvider. It builds a fresh
 * screen from the two values and returns it after member injection. Nothing is cached between
 * calls.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.content.Content;

public final class QRCodeDetailScreenFactory implements Factory<QRCodeDetailScreen> {
  private final MembersInjector<QRCodeDetailScreen> membersInjector;

  private final Provider<MapPresenter> mapPresenterProvider;

  private final Provider<Content> contentProvider;

  private QRCodeDetailScreenFactory(
      MembersInjector<QRCodeDetailScreen> membersInjector,
      Provider<MapPresenter> mapPresenterProvider,
      Provider<Content> contentProvider) {
    // These checks happen only with assertions enabled; without them a null provider surfaces
    // later as a failure inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapPresenterProvider != null;
    this.mapPresenterProvider = mapPresenterProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
  }

  @Override
  public QRCodeDetailScreen get() {
    return MembersInjectors.injectMembers(
        membersInjector, new QRCodeDetailScreen(mapPresenterProvider.get(), contentProvider.get()));
  }

  /**
   * Returns the Factory interface so callers do not depend on this concrete class.
   */
  public static Factory<QRCodeDetailScreen> create(
      MembersInjector<QRCodeDetailScreen> membersInjector,
      Provider<MapPresenter> mapPresenterProvider,
      Provider<Content> contentProvider) {
    return new QRCodeDetailScreenFactory(membersInjector, mapPresenterProvider, contentProvider);
  }
}
