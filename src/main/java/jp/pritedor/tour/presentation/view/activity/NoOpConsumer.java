package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * One shared instance serves every subscriber, since it holds no state.
 */
final class NoOpConsumer implements f {
    static final f INSTANCE;

    static {
        INSTANCE = new NoOpConsumer();
    }

    private NoOpConsumer() {
        super();
        return;
    }

    @Override
    public final void a(Object p0) {
        // Ignores the emitted value.
    }
}
