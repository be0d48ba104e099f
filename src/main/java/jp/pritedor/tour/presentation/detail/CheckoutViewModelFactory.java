/*
 * Builds a CheckoutViewModel on demand from five presenter providers. create() wraps them in a
 * factory, and each get() pulls one instance from every provider, passes them to the constructor,
 * then runs the members injector on the result. The providers and the injector are fixed at
 * creation, and the factory holds no other state.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.HistoryPresenter;
import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.cache.CheckInPresenter;
import jp.pritedor.tour.cache.SettingsPresenter;
import jp.pritedor.tour.cache.UserPresenter;

public final class CheckoutViewModelFactory implements Factory {
    /**
     * The injector runs after construction, so any field it sets overrides what the constructor
     * assigned.
     */
    private final MembersInjector<CheckoutViewModel> membersInjector;
    /**
     * The field names differ from the presenter types (loadUseCase holds a SettingsPresenter,
     * settingsUseCase a HistoryPresenter), so match by type when wiring.
     */
    private final javax.inject.Provider<SettingsPresenter> loadUseCaseProvider;
    private final javax.inject.Provider<UserPresenter> checkUseCaseProvider;
    private final javax.inject.Provider<HistoryPresenter> settingsUseCaseProvider;
    private final javax.inject.Provider<MapPresenter> cartUseCaseProvider;
    private final javax.inject.Provider<CheckInPresenter> sessionUseCaseProvider;

    private CheckoutViewModelFactory(MembersInjector<CheckoutViewModel> membersInjector,
                                     javax.inject.Provider<SettingsPresenter> loadUseCaseProvider,
                                     javax.inject.Provider<UserPresenter> checkUseCaseProvider,
                                     javax.inject.Provider<HistoryPresenter> settingsUseCaseProvider,
                                     javax.inject.Provider<MapPresenter> cartUseCaseProvider,
                                     javax.inject.Provider<CheckInPresenter> sessionUseCaseProvider) {
        // These asserts are checked only when assertions are enabled; with them off, a null
        // provider is stored and fails with a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert loadUseCaseProvider != null;
        this.loadUseCaseProvider = loadUseCaseProvider;
        assert checkUseCaseProvider != null;
        this.checkUseCaseProvider = checkUseCaseProvider;
        assert settingsUseCaseProvider != null;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        assert cartUseCaseProvider != null;
        this.cartUseCaseProvider = cartUseCaseProvider;
        assert sessionUseCaseProvider != null;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
    }

    /**
     * This is the static entry point, and because the constructor is private every instance comes
     * through here.
     */
    public static Factory<CheckoutViewModel> create(MembersInjector<CheckoutViewModel> membersInjector,
                                                             javax.inject.Provider<SettingsPresenter> loadUseCaseProvider,
                                                             javax.inject.Provider<UserPresenter> checkUseCaseProvider,
                                                             javax.inject.Provider<HistoryPresenter> settingsUseCaseProvider,
                                                             javax.inject.Provider<MapPresenter> cartUseCaseProvider,
                                                             javax.inject.Provider<CheckInPresenter> sessionUseCaseProvider) {
        return new CheckoutViewModelFactory(
                membersInjector,
                loadUseCaseProvider,
                checkUseCaseProvider,
                settingsUseCaseProvider,
                cartUseCaseProvider,
                sessionUseCaseProvider);
    }

    /**
     * Arguments are evaluated left to right, so if a provider throws, the providers before it have
     * already been called, no view model is built, and the exception propagates.
     */
    @Override
    public final Object get() {
        // The constructor order is fixed: Settings, User, History, Map, then CheckIn
        // presenter. Every get() queries all five providers again and builds a separate view
        // model.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CheckoutViewModel(
                  loadUseCaseProvider.get(),
                  checkUseCaseProvider.get(),
                  settingsUseCaseProvider.get(),
                  cartUseCaseProvider.get(),
                  sessionUseCaseProvider.get()));
    }
}
