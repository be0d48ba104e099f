/*
 * Dagger factory that builds a new AccountPresenter on each get() call. It takes a repository from
 * the provider, passes it to the constructor, then hands the instance to the members injector
 * before returning it. Both collaborators are fixed at creation through the static create method.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.AccountRepository;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;
    private final Provider<AccountRepository> repositoryProvider;

    private AccountPresenterFactory(MembersInjector<AccountPresenter> membersInjector, Provider<AccountRepository> repositoryProvider) {
        // These asserts run only with assertions enabled; without them a null provider is stored
        // and fails with a NullPointerException at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final AccountPresenter get() {
        // Constructor injection happens first and member injection second, so any field the
        // members injector sets replaces the value the constructor assigned.
        return MembersInjectors.injectMembers(
                this.membersInjector, new AccountPresenter(this.repositoryProvider.get()));
    }

    /**
     * The constructor is private, so this static method is the only way to obtain the factory.
     */
    public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector, Provider<AccountRepository> repositoryProvider) {
        return new AccountPresenterFactory(membersInjector, repositoryProvider);
    }
}
