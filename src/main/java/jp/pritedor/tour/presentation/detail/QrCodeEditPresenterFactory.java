/*
 * Builds QrCodeEditPresenter objects for the dependency graph. The factory stores a members
 * injector and three providers. Each get() asks every provider for a dependency, passes the three
 * values to the presenter's constructor, then runs member injection on the new object and returns
 * it. Because the construction and the injection happen in that order, fields filled by
 * membersInjector are not yet set while the constructor runs. The raw Factory type means get()
 * returns Object, so callers going through this class must cast.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.content.Content;

/**
 * Builds QrCodeEditPresenter from three providers and passes it, together with membersInjector, to
 * MembersInjectors.injectMembers.
 */
public final class QrCodeEditPresenterFactory implements Factory {
    /**
     * Applied after construction on every get(), so injected fields and methods are filled on each
     * new presenter.
     */
    private final MembersInjector<QrCodeEditPresenter> membersInjector;
    private final javax.inject.Provider<MapPresenter> mapPresenterProvider;
    /**
     * Despite its name, this provider supplies a Content value. It is the presenter's second
     * constructor argument.
     */
    private final javax.inject.Provider<Content> sessionProvider;
    /**
     * Supplies the third constructor argument. Like the others, it is resolved only when get()
     * runs.
     */
    private final javax.inject.Provider<ItemListPresenter> itemListPresenterProvider;

    private QrCodeEditPresenterFactory(MembersInjector<QrCodeEditPresenter> membersInjector,
                                 javax.inject.Provider<MapPresenter> mapPresenterProvider,
                                 javax.inject.Provider<Content> sessionProvider,
                                 javax.inject.Provider<ItemListPresenter> itemListPresenterProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument fails
        // later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mapPresenterProvider != null;
        this.mapPresenterProvider = mapPresenterProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert itemListPresenterProvider != null;
        this.itemListPresenterProvider = itemListPresenterProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain one.
     */
    public static Factory<QrCodeEditPresenter> create(MembersInjector<QrCodeEditPresenter> membersInjector,
                                                                 javax.inject.Provider<MapPresenter> mapPresenterProvider,
                                                                 javax.inject.Provider<Content> sessionProvider,
                                                                 javax.inject.Provider<ItemListPresenter> itemListPresenterProvider) {
        // The argument order matches the constructor, and all three providers are stored
        // unresolved.
        return new QrCodeEditPresenterFactory(membersInjector, mapPresenterProvider, sessionProvider, itemListPresenterProvider);
    }

    /**
     * Declared to return Object because the class implements the raw Factory.
     */
    @Override
    public final Object get() {
        // Every call asks each provider again. Whether the dependencies are shared or fresh
        // therefore depends on how each provider is scoped.
        return MembersInjectors.injectMembers(
                membersInjector,
                new QrCodeEditPresenter(
                        mapPresenterProvider.get(),
                        sessionProvider.get(),
                        itemListPresenterProvider.get()));
    }
}
