/*
 * Produces a new DetailViewModel on each get(). It fetches a SourceHolder and a ResourceCache from
 * their providers, passes them to the constructor, then applies the members injector before
 * returning the instance.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.SourceHolder;

public final class DetailViewModelFactory implements Factory {
    private final MembersInjector<DetailViewModel> membersInjector;
    private final javax.inject.Provider<SourceHolder> useCaseProvider;
    private final javax.inject.Provider<ResourceCache> repositoryProvider;

    private DetailViewModelFactory(MembersInjector<DetailViewModel> membersInjector,
                                  javax.inject.Provider<SourceHolder> useCaseProvider,
                                  javax.inject.Provider<ResourceCache> repositoryProvider) {
        // The asserts run only with assertions enabled; otherwise a null argument is stored and
        // the failure surfaces in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<DetailViewModel> create(MembersInjector<DetailViewModel> membersInjector,
                                                           javax.inject.Provider<SourceHolder> useCaseProvider,
                                                           javax.inject.Provider<ResourceCache> repositoryProvider) {
        return new DetailViewModelFactory(membersInjector, useCaseProvider, repositoryProvider);
    }

    @Override
    public final Object get() {
        // The providers are called left to right, use case first, and each call may return a fresh
        // object or a shared one depending on the provider.
        return MembersInjectors.injectMembers(
                membersInjector, new DetailViewModel(useCaseProvider.get(), repositoryProvider.get()));
    }
}
