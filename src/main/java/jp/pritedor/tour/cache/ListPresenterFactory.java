/*
 * Dagger factory that returns a new ListPresenter on each get(). It pulls a MapRepository from the
 * provider into the constructor, then applies the members injector. Both collaborators are set
 * once through create.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.MapRepository;

public final class ListPresenterFactory implements Factory<ListPresenter> {
	private final MembersInjector<ListPresenter> membersInjector;
	private final Provider<MapRepository> repositoryProvider;

	private ListPresenterFactory(MembersInjector<ListPresenter> membersInjector, Provider<MapRepository> repositoryProvider) {
		// Only effective with assertions on; otherwise a null provider is accepted and fails in
		// get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public final ListPresenter get() {
		// Member injection follows construction, so its field writes replace constructor values.
		return MembersInjectors.injectMembers(
				this.membersInjector, new ListPresenter(this.repositoryProvider.get()));
	}

	/**
	 * Only way in, since the constructor is private.
	 */
	public static Factory<ListPresenter> create(MembersInjector<ListPresenter> membersInjector, Provider<MapRepository> repositoryProvider) {
		return new ListPresenterFactory(membersInjector, repositoryProvider);
	}
}
