/*
 * Sets a ProfileViewModel's checkoutUseCase field from a provider after the object exists; each
 * injectMembers call asks the provider for a value.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

import jp.pritedor.tour.cache.ItemListPresenter;

public final class ProfileViewModelMembersInjector implements MembersInjector {
    private final javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider;

    private ProfileViewModelMembersInjector(javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        assert checkoutUseCaseProvider != null;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    }

    public static MembersInjector<ProfileViewModel> create(
            javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        return new ProfileViewModelMembersInjector(checkoutUseCaseProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other type fails the cast with ClassCastException before the null check, while null
        // passes the cast and is rejected explicitly.
        ProfileViewModel viewModel = (ProfileViewModel) instance;
        if (viewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This overwrites whatever the constructor stored.
        viewModel.checkoutUseCase = checkoutUseCaseProvider.get();
    }
}
