/*
 * Creates a new ProfileViewModel on each get() by passing one ItemListPresenter from the provider
 * to the constructor and then running the members injector.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.ItemListPresenter;

public final class ProfileViewModelFactory implements Factory {
    private final MembersInjector<ProfileViewModel> membersInjector;
    private final javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider;

    private ProfileViewModelFactory(MembersInjector<ProfileViewModel> membersInjector,
                                   javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        // These asserts apply only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert checkoutUseCaseProvider != null;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    }

    /**
     * This is the only way to obtain an instance, since the constructor is private.
     */
    public static Factory<ProfileViewModel> create(
            MembersInjector<ProfileViewModel> membersInjector,
            javax.inject.Provider<ItemListPresenter> checkoutUseCaseProvider) {
        return new ProfileViewModelFactory(membersInjector, checkoutUseCaseProvider);
    }

    @Override
    public final Object get() {
        // If the supplied members injector sets checkoutUseCase, it replaces the instance the
        // constructor received.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProfileViewModel(
                  checkoutUseCaseProvider.get()));
    }
}
