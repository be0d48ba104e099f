/*
 * Dagger factory that creates a new MapPresenter on every get(). A ContentRepository from the
 * provider goes to the package-private constructor, and the instance then goes through the members
 * injector. Both collaborators are fixed at create.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.ContentRepository;

public final class MapPresenterFactory implements Factory<MapPresenter> {
	private final MembersInjector<MapPresenter> membersInjector;
	private final Provider<ContentRepository> repositoryProvider;

	private MapPresenterFactory(MembersInjector<MapPresenter> membersInjector, Provider<ContentRepository> repositoryProvider) {
		// These checks apply only with assertions enabled; a null provider otherwise fails at
		// get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public final MapPresenter get() {
		// Construction comes before member injection, so injected fields win over constructor
		// assignments.
		return MembersInjectors.injectMembers(this.membersInjector, new MapPresenter(this.repositoryProvider.get()));
	}

	/**
	 * Entry point, because the constructor is private.
	 */
	public static Factory<MapPresenter> create(MembersInjector<MapPresenter> membersInjector, Provider<ContentRepository> repositoryProvider) {
		return new MapPresenterFactory(membersInjector, repositoryProvider);
	}
}
