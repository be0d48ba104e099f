package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

/**
 * Creates ActionBarViewModel with no constructor arguments, then applies membersInjector.
 */
public final class ActionBarViewModelFactory implements dagger.a.b_2 {
    private final MembersInjector<ActionBarViewModel> membersInjector;

    private ActionBarViewModelFactory(MembersInjector<ActionBarViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.a.b_2<ActionBarViewModel> create(MembersInjector<ActionBarViewModel> membersInjector) {
        return new ActionBarViewModelFactory(membersInjector);
    }

    @Override
    public final Object get() {
        // Every call yields a separate view model with all flags false.
        return (ActionBarViewModel) dagger.a.c.a(membersInjector, new ActionBarViewModel());
    }
}
