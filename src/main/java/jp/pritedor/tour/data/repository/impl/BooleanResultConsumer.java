/*
 * Turns a Boolean outcome into a result code on a SingleEmitter: true sends Success, false sends
 * InternalError.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import jp.pritedor.tour.definition.Definitions;

final class BooleanResultConsumer implements Consumer {
    private final SingleEmitter emitter;

    BooleanResultConsumer(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object value) {
        // A null value throws NullPointerException when it is unboxed.
        this.emitter.onSuccess(((Boolean) value).booleanValue() ? Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
    }
}
