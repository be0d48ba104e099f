/*
 * Dagger factory that builds a new UserPresenter on every get(). It takes a FlagRepository from
 * the provider for the constructor, then applies the members injector to the instance. Both
 * collaborators are set once, through create.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.FlagRepository;

public final class UserPresenterFactory implements Factory<UserPresenter> {
    private final MembersInjector<UserPresenter> membersInjector;
    private final Provider<FlagRepository> repositoryProvider;

    private UserPresenterFactory(MembersInjector<UserPresenter> membersInjector, Provider<FlagRepository> repositoryProvider) {
        // Effective only with assertions on; a null provider otherwise fails as a
        // NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final UserPresenter get() {
        // Constructor injection first, member injection second, so injected fields override
        // constructor assignments.
        return MembersInjectors.injectMembers(
                this.membersInjector, new UserPresenter(this.repositoryProvider.get()));
    }

    /**
     * Sole public way to build the factory, because its constructor is private.
     */
    public static Factory<UserPresenter> create(MembersInjector<UserPresenter> membersInjector, Provider<FlagRepository> repositoryProvider) {
        return new UserPresenterFactory(membersInjector, repositoryProvider);
    }
}
