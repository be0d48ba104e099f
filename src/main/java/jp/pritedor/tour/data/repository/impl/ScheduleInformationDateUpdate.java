package jp.pritedor.tour.data.repository.impl;

/**
 * Runs UpdateInformationDateTask in one transaction; exceptions reach emitter only while
 * emitter.b() returns false.
 */
final class ScheduleInformationDateUpdate implements a.a.k {
    private final ItemRepository store;
    private final long time;

    ScheduleInformationDateUpdate(ItemRepository repo, long t) {
        store = repo;
        time = t;
    }

    @Override
    public final void a(a.a.i emitter) {
        ItemRepository store = this.store;
        long time = this.time;
        try {
            store.database.runInTransaction(new UpdateInformationDateTask(store, time, emitter));
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}
