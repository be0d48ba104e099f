/*
 * Rx consumer that ignores its received value and only passes the stored id and emitter to
 * ProductRepository.fetchDetail, so the Single is completed there rather than here.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

final class FetchDetailAction implements Consumer {
    private final ProductRepository repository;
    private final long id;
    private final SingleEmitter emitter;

    FetchDetailAction(ProductRepository repository, long id, SingleEmitter emitter) {
        this.repository = repository;
        this.id = id;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        repository.fetchDetail(id, emitter);
    }
}
