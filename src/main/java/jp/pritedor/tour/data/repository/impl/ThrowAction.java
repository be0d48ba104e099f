/*
 * Shared Rx consumer that ignores its argument and always throws a new Exception with no message.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;

final class ThrowAction implements Consumer {
    static final Consumer INSTANCE = new ThrowAction();

    private ThrowAction() {
    }

    @Override
    public final void accept(Object value) throws Exception {
        throw new Exception();
    }
}
