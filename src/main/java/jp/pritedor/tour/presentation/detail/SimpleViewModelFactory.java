package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

public final class SimpleViewModelFactory implements dagger.a.b_2 {
    private final MembersInjector<SimpleViewModel> membersInjector;

    private SimpleViewModelFactory(MembersInjector<SimpleViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.a.b_2<SimpleViewModel> create(MembersInjector<SimpleViewModel> membersInjector) {
        return new SimpleViewModelFactory(membersInjector);
    }

    @Override
    public final Object get() {
        // There are no constructor dependencies, so members injection is the only wiring step.
        return (SimpleViewModel) dagger.a.c.a(membersInjector, new SimpleViewModel());
    }
}
