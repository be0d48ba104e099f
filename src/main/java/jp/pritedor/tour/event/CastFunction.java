/*
 * An RxJava map function that casts each item to Event and throws ClassCastException for any other
 * object; the private constructor leaves INSTANCE as the only instance.
 */
package jp.pritedor.tour.event;

import io.reactivex.functions.Function;

final class CastFunction implements Function {
    static final Function INSTANCE = new CastFunction();

    @Override
    public final Object apply(Object it) {
        return (Event) it;
    }

    private CastFunction() {
    }
}
