package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.a.b_2;
import dagger.a.c;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.MapRepository;

public final class ListPresenterFactory implements b_2<ListPresenter> {
	private final MembersInjector<ListPresenter> membersInjector;
	private final Provider<MapRepository> repositoryProvider;

	private ListPresenterFactory(MembersInjector<ListPresenter> membersInjector, Provider<MapRepository> repositoryProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public final ListPresenter get() {
		return c.a(
				this.membersInjector, new ListPresenter(this.repositoryProvider.get()));
	}

	public static b_2<ListPresenter> create(MembersInjector<ListPresenter> membersInjector, Provider<MapRepository> repositoryProvider) {
		return new ListPresenterFactory(membersInjector, repositoryProvider);
	}
}
