package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

/**
 * Creates WalkthroughViewModel, which takes no constructor arguments, and applies membersInjector
 * afterwards.
 */
public final class WalkthroughViewModelFactory implements dagger.a.b_2 {
    private final MembersInjector<WalkthroughViewModel> membersInjector;

    private WalkthroughViewModelFactory(MembersInjector<WalkthroughViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.a.b_2<WalkthroughViewModel> create(
            MembersInjector<WalkthroughViewModel> membersInjector) {
        return new WalkthroughViewModelFactory(membersInjector);
    }

    @Override
    public final Object get() {
        // Every call returns a new instance.
        return (WalkthroughViewModel) dagger.a.c.a(membersInjector, new WalkthroughViewModel());
    }
}
