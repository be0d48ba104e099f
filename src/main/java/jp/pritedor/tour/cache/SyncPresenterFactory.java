/*
 * Dagger factory for SyncPresenter, which needs two repositories. Each get() takes one value from
 * each provider, builds the presenter with them, then runs the members injector on it. All three
 * collaborators are captured together by create, since the constructor is private.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;

public final class SyncPresenterFactory implements Factory<SyncPresenter> {
	private final MembersInjector<SyncPresenter> membersInjector;
	/**
	 * Supplies the repository that the presenter registers for disposal and uses in its server
	 * sync.
	 */
	private final Provider<FavoriteRepository> favoriteProvider;
	private final Provider<HistoryRepository> historyProvider;


	private SyncPresenterFactory(MembersInjector<SyncPresenter> membersInjector, Provider<FavoriteRepository> favoriteProvider, Provider<HistoryRepository> historyProvider) {
		// Each of the three null checks runs only with assertions enabled; without them a null
		// provider fails only when get() calls it.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert favoriteProvider != null;
		this.favoriteProvider = favoriteProvider;
		assert historyProvider != null;
		this.historyProvider = historyProvider;
	}

	@Override
	public final SyncPresenter get() {
		// The providers are queried in constructor-argument order, favorite first and then
		// history, on every call.
		return MembersInjectors.injectMembers(membersInjector, new SyncPresenter(favoriteProvider.get(), historyProvider.get()));
	}

	/**
	 * Argument order matches the constructor: injector, favorite provider, then history provider.
	 */
	public static Factory<SyncPresenter> create(MembersInjector<SyncPresenter> membersInjector, Provider<FavoriteRepository> favoriteProvider, Provider<HistoryRepository> historyProvider) {
		return new SyncPresenterFactory(membersInjector, favoriteProvider, historyProvider);
	}
}
