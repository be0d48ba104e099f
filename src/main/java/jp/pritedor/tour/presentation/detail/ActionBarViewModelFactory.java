/*
 * Creates a new ActionBarViewModel on each get() and runs the members injector on it before
 * returning it; the no-argument constructor needs no providers.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class ActionBarViewModelFactory implements Factory {
    private final MembersInjector<ActionBarViewModel> membersInjector;

    private ActionBarViewModelFactory(MembersInjector<ActionBarViewModel> membersInjector) {
        // assert is checked only when assertions are enabled, so a null injector can otherwise
        // pass.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<ActionBarViewModel> create(MembersInjector<ActionBarViewModel> membersInjector) {
        return new ActionBarViewModelFactory(membersInjector);
    }

    @Override
    public final Object get() {
        return MembersInjectors.injectMembers(membersInjector, new ActionBarViewModel());
    }
}
