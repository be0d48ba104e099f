/*
 * Dagger members injector for ItemListPresenter: it writes the @Inject interactor field of an
 * already-built instance from a provider held since create.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.RouteRepository;

public final class ItemListPresenterMembersInjector implements MembersInjector<ItemListPresenter> {
    /**
     * Source of the value written into the presenter's interactor field on each injectMembers
     * call.
     */
    private final Provider<RouteRepository> interactorProvider;

    private ItemListPresenterMembersInjector(Provider<RouteRepository> interactorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public final void injectMembers(ItemListPresenter instance) {
        // A null instance is rejected with an explicit message rather than failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new provider value is taken on every call; whether it is the same object the
            // constructor received depends on the provider's scope.
            instance.interactor = this.interactorProvider.get();
        }
    }

    /**
     * Private constructor, so instances are created only through this method.
     */
    public static MembersInjector<ItemListPresenter> create(Provider<RouteRepository> interactorProvider) {
        return new ItemListPresenterMembersInjector(interactorProvider);
    }
}
