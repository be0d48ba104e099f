package jp.pritedor.tour.data.repository.impl;

final class FetchDetailAction implements a.a.d.f {
    private final ProductRepository repository;
    private final long id;
    private final a.a.i emitter;

    FetchDetailAction(ProductRepository repository, long id, a.a.i emitter) {
        this.repository = repository;
        this.id = id;
        this.emitter = emitter;
    }

    @Override
    public final void a(Object value) throws Exception {
        // The received value is ignored. Only the id given at construction decides what
        // fetchDetail loads.
        repository.fetchDetail(id, emitter);
    }
}
