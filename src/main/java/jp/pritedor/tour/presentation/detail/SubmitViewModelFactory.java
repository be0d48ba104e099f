/*
 * Produces a new SubmitViewModel on each get() by fetching a MapPresenter and an ItemListPresenter
 * from their providers, passing them to the constructor, and then running the members injector on
 * the instance.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.cache.MapPresenter;

public final class SubmitViewModelFactory implements Factory {
    private final MembersInjector<SubmitViewModel> membersInjector;
    private final javax.inject.Provider<MapPresenter> cartUseCaseProvider;
    private final  javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider;

    private SubmitViewModelFactory(MembersInjector<SubmitViewModel> membersInjector,
                                   javax.inject.Provider<MapPresenter> cartUseCaseProvider,
                                   javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        // These asserts are checked only when assertions are enabled; otherwise null arguments are
        // stored and fail on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert cartUseCaseProvider != null;
        this.cartUseCaseProvider = cartUseCaseProvider;
        assert checkoutUseCaseProvider != null;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    }

    public static Factory<SubmitViewModel> create(
            MembersInjector<SubmitViewModel> membersInjector,
            javax.inject.Provider<MapPresenter> cartUseCaseProvider,
            javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        return new SubmitViewModelFactory(membersInjector, cartUseCaseProvider, checkoutUseCaseProvider);
    }

    @Override
    public final Object get() {
        // The map presenter provider is called before the item-list one. If the injector also sets
        // the fields, its provider calls come after construction and can supply other instances.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SubmitViewModel(
                  cartUseCaseProvider.get(), checkoutUseCaseProvider.get()));
    }
}
