/*
 * Produces a new SearchViewModel on each get() from an ItemPresenter provider and a Content
 * provider, then applies the members injector to the new instance before returning it.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.ItemPresenter;
import jp.pritedor.tour.content.Content;

public final class SearchViewModelFactory implements Factory {
    private final MembersInjector<SearchViewModel> membersInjector;
    private final javax.inject.Provider<ItemPresenter> searchUseCaseProvider;
    private final javax.inject.Provider<Content> preferencesProvider;

    private SearchViewModelFactory(MembersInjector<SearchViewModel> membersInjector,
                          javax.inject.Provider<ItemPresenter> searchUseCaseProvider,
                          javax.inject.Provider<Content> preferencesProvider) {
        // These asserts are checked only when assertions are enabled; otherwise null providers are
        // accepted here and fail in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert searchUseCaseProvider != null;
        this.searchUseCaseProvider = searchUseCaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This is the only way to obtain an instance, since the constructor is private.
     */
    public static Factory<SearchViewModel> create(MembersInjector<SearchViewModel> membersInjector,
                                           javax.inject.Provider<ItemPresenter> searchUseCaseProvider,
                                           javax.inject.Provider<Content> preferencesProvider) {
        return new SearchViewModelFactory(membersInjector, searchUseCaseProvider, preferencesProvider);
    }

    @Override
    public final Object get() {
        // Calls the presenter provider before the Content provider, and a throw from either aborts
        // construction and propagates to the caller.
        return MembersInjectors.injectMembers(
                membersInjector, new SearchViewModel(searchUseCaseProvider.get(), preferencesProvider.get()));
    }
}
