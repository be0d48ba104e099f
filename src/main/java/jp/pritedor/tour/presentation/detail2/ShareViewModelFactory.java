/*
 * Provider that creates a new ShareViewModel on each get(), passing the ResourceCache from its
 * provider, and runs the members injector on it before returning it.
 */
package jp.pritedor.tour.presentation.detail2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.cache.ResourceCache;

public final class ShareViewModelFactory implements Factory {

    private final MembersInjector<ShareViewModel> injector;
    private final Provider<ResourceCache> repositoryProvider;

    private ShareViewModelFactory(MembersInjector<ShareViewModel> injector, Provider<ResourceCache> repositoryProvider) {
        // Enforced only when the JVM runs with assertions enabled.
        assert injector != null;
        this.injector = injector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<ShareViewModel> create(MembersInjector<ShareViewModel> injector, Provider<ResourceCache> repositoryProvider) {
        return new ShareViewModelFactory(injector, repositoryProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The provider is asked again on every call.
        return MembersInjectors.injectMembers(this.injector, new ShareViewModel(this.repositoryProvider.get()));
    }
}
