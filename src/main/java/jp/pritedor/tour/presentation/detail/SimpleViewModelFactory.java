/*
 * Makes a new SimpleViewModel on each get() and runs the members injector on it; no providers are
 * needed since the constructor takes no arguments.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class SimpleViewModelFactory implements Factory {
    private final MembersInjector<SimpleViewModel> membersInjector;

    private SimpleViewModelFactory(MembersInjector<SimpleViewModel> membersInjector) {
        // This is checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<SimpleViewModel> create(MembersInjector<SimpleViewModel> membersInjector) {
        return new SimpleViewModelFactory(membersInjector);
    }

    @Override
    public final Object get() {
        return MembersInjectors.injectMembers(membersInjector, new SimpleViewModel());
    }
}
