package jp.pritedor.tour.data.repository.impl;

final class ThrowAction implements a.a.d.f {
    static final a.a.d.f INSTANCE = new ThrowAction();

    private ThrowAction() {
    }

    @Override
    public final void a(Object x) throws Exception {
        // Discards its argument and throws a plain Exception with no message.
        throw new Exception();
    }
}
