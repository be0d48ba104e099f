/*
 * Dagger factory that creates a fresh HistoryPresenter on every get(). A repository comes from the
 * provider, goes into the constructor, and the resulting instance then goes through the members
 * injector. Both dependencies are captured once, when create builds the factory.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.AccountRepository;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
    private final MembersInjector<HistoryPresenter> membersInjector;
    private final Provider<AccountRepository> repositoryProvider;

    private HistoryPresenterFactory(MembersInjector<HistoryPresenter> membersInjector, Provider<AccountRepository> repositoryProvider) {
        // Enforced only when assertions are on; otherwise a null provider is kept and only fails
        // later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final HistoryPresenter get() {
        // Member injection runs after construction, so fields it writes take precedence over those
        // set in the constructor.
        return MembersInjectors.injectMembers(
                this.membersInjector, new HistoryPresenter(this.repositoryProvider.get()));
    }

    /**
     * Only way to build the factory, because its constructor is private.
     */
    public static Factory<HistoryPresenter> create(MembersInjector<HistoryPresenter> membersInjector, Provider<AccountRepository> repositoryProvider) {
        return new HistoryPresenterFactory(membersInjector, repositoryProvider);
    }
}
