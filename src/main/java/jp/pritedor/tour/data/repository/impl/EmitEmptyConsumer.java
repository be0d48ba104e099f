package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

final class EmitEmptyConsumer implements Consumer {
    private final SingleEmitter emitter;

    EmitEmptyConsumer(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * value is ignored; this always sends a FavoriteList holding null.
     */
    @Override
    public final void accept(Object value) {
        this.emitter.onSuccess(new jp.pritedor.tour.domain.model.FavoriteList(null));
    }
}
