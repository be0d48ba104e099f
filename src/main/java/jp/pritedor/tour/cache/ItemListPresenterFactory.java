/*
 * Dagger factory for ItemListPresenter. Each get() obtains a RouteRepository from the provider,
 * constructs the presenter with it, and then runs the members injector, which sets the presenter's
 * @Inject field again. The injector and the provider are fixed when create is called.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.RouteRepository;

public final class ItemListPresenterFactory implements Factory<ItemListPresenter> {
    private final MembersInjector<ItemListPresenter> membersInjector;
    private final Provider<RouteRepository> interactorProvider;


    private ItemListPresenterFactory(MembersInjector<ItemListPresenter> membersInjector, Provider<RouteRepository> interactorProvider) {
        // Null checks that apply only when assertions are enabled; a null provider otherwise fails
        // as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public final ItemListPresenter get() {
        // The provider is queried here once for the constructor; the members injector may query
        // its own provider again for the field.
        return MembersInjectors.injectMembers(membersInjector, new ItemListPresenter(interactorProvider.get()));
    }

    /**
     * Public entry point, since the constructor is private.
     */
    public static Factory<ItemListPresenter> create(MembersInjector<ItemListPresenter> membersInjector, Provider<RouteRepository> interactorProvider) {
        return new ItemListPresenterFactory(membersInjector, interactorProvider);
    }
}
