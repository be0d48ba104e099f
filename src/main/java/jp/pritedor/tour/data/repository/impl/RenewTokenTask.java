/*
 * Reads the stored HistoryRecord, fetches a new token and writes it to the row with the record's
 * id, reporting the outcome as a Boolean. fetchToken throws when called on the main thread, so a
 * subscription there always ends in false.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.HistoryRecord;

/**
 * Replaces the stored token with a freshly fetched one.
 */
final class RenewTokenTask implements SingleOnSubscribe {
    private final HistoryRepositoryImpl repository;

    RenewTokenTask(HistoryRepositoryImpl repo) {
        repository = repo;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            HistoryRecord reg = repository.database.userQuery().valueOrNull();
            if (reg != null) {
                String newToken = HistoryRepositoryImpl.fetchToken();
                repository.database.userUpdate().userIdEq(reg.id).deviceToken(newToken).execute();
            }
            // True is emitted even when no record exists; any exception yields false instead of an
            // error.
            emitter.onSuccess(Boolean.valueOf(true));
        } catch (Exception e) {
            emitter.onSuccess(Boolean.valueOf(false));
        }
    }
}
