package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;

/**
 * Dagger factory that needs both a FavoriteRepository and a HistoryRepository provider.
 */
public final class SyncPresenterFactory implements Factory<SyncPresenter> {
	private final MembersInjector<SyncPresenter> membersInjector;
	private final Provider<FavoriteRepository> sessionProvider;
	private final Provider<HistoryRepository> settingsProvider;


	private SyncPresenterFactory(MembersInjector<SyncPresenter> membersInjector, Provider<FavoriteRepository> sessionProvider, Provider<HistoryRepository> settingsProvider) {
		// These asserts run only when assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public final SyncPresenter get() {
		// The providers are queried in constructor-argument order, session first and then
		// settings, on every call.
		return MembersInjectors.injectMembers(membersInjector, new SyncPresenter(sessionProvider.get(), settingsProvider.get()));
	}

	/**
	 * The only way to obtain this factory, since the constructor is private.
	 */
	public static Factory<SyncPresenter> create(MembersInjector<SyncPresenter> membersInjector, Provider<FavoriteRepository> sessionProvider, Provider<HistoryRepository> settingsProvider) {
		return new SyncPresenterFactory(membersInjector, sessionProvider, settingsProvider);
	}
}
