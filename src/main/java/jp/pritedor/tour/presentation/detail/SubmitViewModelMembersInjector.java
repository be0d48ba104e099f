/*
 * Fills a SubmitViewModel's cartUseCase and checkoutUseCase fields from two providers after
 * construction; each injectMembers call asks both providers again.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

import jp.pritedor.tour.cache.ItemListPresenter;
import jp.pritedor.tour.cache.MapPresenter;

public final class SubmitViewModelMembersInjector implements MembersInjector {
    private final javax.inject.Provider<MapPresenter> cartUseCaseProvider;
    private final javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider;

    private SubmitViewModelMembersInjector(javax.inject.Provider<MapPresenter> cartUseCaseProvider, javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        // Assertions run only when enabled, so with them off a null provider fails at the first
        // injectMembers call instead.
        assert cartUseCaseProvider != null;
        this.cartUseCaseProvider = cartUseCaseProvider;
        assert checkoutUseCaseProvider != null;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    }

    public static MembersInjector<SubmitViewModel> create(
            javax.inject.Provider<MapPresenter> cartUseCaseProvider, javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        return new SubmitViewModelMembersInjector(cartUseCaseProvider, checkoutUseCaseProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        // An argument that is not a SubmitViewModel fails the cast with ClassCastException, while
        // null passes the cast and becomes a NullPointerException with a message.
        SubmitViewModel viewModel = (SubmitViewModel) instance;
        if (viewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This replaces whatever the constructor stored, setting the map presenter first.
        viewModel.cartUseCase = cartUseCaseProvider.get();
        viewModel.checkoutUseCase = checkoutUseCaseProvider.get();
    }
}
