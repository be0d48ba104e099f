/*
 * Stateless consumer that discards every value. It is shared through the single INSTANCE, which is
 * created when the class loads.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
    static final Consumer INSTANCE;

    static {
        INSTANCE = new NoOpConsumer();
    }

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object value) {
        // Ignores the emitted value.
    }
}
