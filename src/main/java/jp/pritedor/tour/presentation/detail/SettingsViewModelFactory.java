/*
 * Produces a new SettingsViewModel on each get(). The HistoryPresenter and Content providers are
 * each called once, their results go to the constructor, and the members injector then runs on the
 * new instance.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.HistoryPresenter;
import jp.pritedor.tour.content.Content;

public final class SettingsViewModelFactory implements Factory {
    private final MembersInjector<SettingsViewModel> membersInjector;
    /**
     * Despite the field name, it supplies a HistoryPresenter, which the view model stores as
     * settingsUseCase.
     */
    private final javax.inject.Provider<HistoryPresenter> settingsUseCaseProvider;
    private final javax.inject.Provider<Content> preferencesProvider;

    private SettingsViewModelFactory(MembersInjector<SettingsViewModel> membersInjector,
                                    javax.inject.Provider<HistoryPresenter> settingsUseCaseProvider,
                                    javax.inject.Provider<Content> preferencesProvider) {
        // Assertions are checked only when enabled, so these guard against null providers only in
        // such builds.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert settingsUseCaseProvider != null;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<SettingsViewModel> create(MembersInjector<SettingsViewModel> membersInjector,
                                                             javax.inject.Provider<HistoryPresenter> settingsUseCaseProvider,
                                                             javax.inject.Provider<Content> preferencesProvider) {
        return new SettingsViewModelFactory(membersInjector, settingsUseCaseProvider, preferencesProvider);
    }

    @Override
    public final Object get() {
        // The argument order follows the constructor, presenter first and then Content, and the
        // injector's return value is the object handed back.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SettingsViewModel(settingsUseCaseProvider.get(), preferencesProvider.get()));
    }
}
