/*
 * Dagger factory that produces a new ItemPresenter per get() call. It draws a TourDataRepository
 * from the provider for the constructor, then passes the instance through the members injector.
 * The static create method captures both collaborators, since the constructor is private.
 */
package jp.pritedor.tour.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.data.remote.TourDataRepository;

public final class ItemPresenterFactory implements Factory<ItemPresenter> {
    private final MembersInjector<ItemPresenter> membersInjector;
    private final Provider<TourDataRepository> interactorProvider;


    private ItemPresenterFactory(MembersInjector<ItemPresenter> membersInjector, Provider<TourDataRepository> interactorProvider) {
        // Checked only with assertions enabled; a null provider would otherwise surface as a
        // NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Sole way to create the factory from outside, because the constructor is private.
     */
    public static Factory<ItemPresenter> create(MembersInjector<ItemPresenter> membersInjector, Provider<TourDataRepository> interactorProvider) {
        return new ItemPresenterFactory(membersInjector, interactorProvider);
    }

    @Override
    public final ItemPresenter get() {
        // Construct first, then member-inject, so injected fields override constructor-assigned
        // ones.
        return MembersInjectors.injectMembers(membersInjector, new ItemPresenter(interactorProvider.get()));
    }
}
