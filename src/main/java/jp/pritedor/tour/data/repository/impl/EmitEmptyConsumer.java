package jp.pritedor.tour.data.repository.impl;

final class EmitEmptyConsumer implements a.a.d.f {
    private final a.a.i emitter;

    EmitEmptyConsumer(a.a.i emitter) {
        this.emitter = emitter;
    }

    /**
     * obj is ignored; this always sends a FavoriteList holding null.
     */
    @Override // a.a.d.f
    public final void a(Object obj) {
        this.emitter.a(new jp.pritedor.tour.domain.model.FavoriteList(null));
    }
}
