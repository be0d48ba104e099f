/*
 * Runs UpdateUsageCountsTask inside a database transaction and emits Success when it returns, or
 * InternalError if it throws. This Single never calls onError.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.definition.Definitions;

final class ClearUsageTask implements SingleOnSubscribe {
    private final ItemRepository store;

    ClearUsageTask(ItemRepository repo) {
        store = repo;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            store.database.runInTransaction(new UpdateUsageCountsTask(store));
            // Reached only after runInTransaction returns without throwing.
            emitter.onSuccess(Definitions.ResultCode.Success);
        } catch (Exception e) {
            emitter.onSuccess(Definitions.ResultCode.InternalError);
        }
    }
}
