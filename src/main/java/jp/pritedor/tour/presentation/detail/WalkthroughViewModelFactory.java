package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Creates WalkthroughViewModel, which takes no constructor arguments, and applies membersInjector
 * afterwards.
 */
public final class WalkthroughViewModelFactory implements Factory {
    private final MembersInjector<WalkthroughViewModel> membersInjector;

    private WalkthroughViewModelFactory(MembersInjector<WalkthroughViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<WalkthroughViewModel> create(
            MembersInjector<WalkthroughViewModel> membersInjector) {
        return new WalkthroughViewModelFactory(membersInjector);
    }

    @Override
    public final Object get() {
        // Every call returns a new instance.
        return MembersInjectors.injectMembers(membersInjector, new WalkthroughViewModel());
    }
}
