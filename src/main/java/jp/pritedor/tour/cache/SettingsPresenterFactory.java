/*
 * Dagger factory that creates a new SettingsPresenter per get() call. It draws a HistoryRepository
 * from the provider for the constructor, then passes the instance through the members injector.
 * Both collaborators are fixed when create runs.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.HistoryRepository;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
	private final MembersInjector<SettingsPresenter> membersInjector;
	private final Provider<HistoryRepository> repositoryProvider;


	private SettingsPresenterFactory(MembersInjector<SettingsPresenter> membersInjector, Provider<HistoryRepository> repositoryProvider) {
		// Only checked with assertions enabled; a null provider otherwise fails with a
		// NullPointerException inside get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public final SettingsPresenter get() {
		// Member injection follows construction, so fields it sets replace those assigned in the
		// constructor.
		return MembersInjectors.injectMembers(membersInjector, new SettingsPresenter(repositoryProvider.get()));
	}

	/**
	 * Private constructor, so this method is the only way to create the factory.
	 */
	public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector, Provider<HistoryRepository> repositoryProvider) {
		return new SettingsPresenterFactory(membersInjector, repositoryProvider);
	}
}
