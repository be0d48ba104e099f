package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.HistoryRecord;

/**
 * Replaces the stored token with a freshly fetched one.
 */
final class DeleteTokenTask implements a.a.k {
    private final PushRepositoryImpl repository;

    DeleteTokenTask(PushRepositoryImpl repo) {
        repository = repo;
    }

    @Override
    public final void a(a.a.i emitter) {
        PushRepositoryImpl repository = this.repository;
        try {
            HistoryRecord reg = (HistoryRecord) repository.database.itemQuery().i();
            if (reg != null) {
                String newToken = PushRepositoryImpl.fetchToken();
                repository.database.itemUpdate().d(reg.id).a(newToken).a();
            }
            // True is emitted even when no record exists; any exception yields false instead of an
            // error.
            emitter.a(Boolean.valueOf(true));
        } catch (Exception e) {
            emitter.a(Boolean.valueOf(false));
        }
    }
}
