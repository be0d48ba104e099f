/*
 * Dagger factory that builds a new ResourceCache on each get() call. It takes an AccountRepository
 * from the provider and passes it to the ResourceCache constructor, then runs the members injector
 * on the result. The injector and provider are captured once by create.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.AccountRepository;

public final class ResourceCacheFactory implements Factory<ResourceCache> {
    private final MembersInjector<ResourceCache> membersInjector;
    private final Provider<AccountRepository> repositoryProvider;

    private ResourceCacheFactory(MembersInjector<ResourceCache> membersInjector, Provider<AccountRepository> repositoryProvider) {
        // Enforced only with assertions on; otherwise a null provider is stored and fails with a
        // NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final ResourceCache get() {
        // Member injection runs after the constructor, so any field it sets overrides the
        // constructor's value.
        return MembersInjectors.injectMembers(
                this.membersInjector, new ResourceCache(this.repositoryProvider.get()));
    }

    /**
     * Only way to obtain the factory, since its constructor is private.
     */
    public static Factory<ResourceCache> create(MembersInjector<ResourceCache> membersInjector, Provider<AccountRepository> repositoryProvider) {
        return new ResourceCacheFactory(membersInjector, repositoryProvider);
    }
}
