package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.definition.Definitions;

/**
 * Maps true to Success and false to InternalError. A null Boolean throws on unboxing.
 */
final class BooleanResultConsumer implements a.a.d.f {
    private final a.a.i emitter;

    BooleanResultConsumer(a.a.i emitter) {
        this.emitter = emitter;
    }

    @Override // a.a.d.f
    public final void a(Object obj) {
        this.emitter.a(((Boolean) obj).booleanValue() ? Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
    }
}
