/*
 * Emits every dictionary row from the walkthrough repository's store, wrapped in a
 * WalkthroughInfo.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

final class LoadEntriesEmitter implements SingleOnSubscribe {
    private final WalkthroughRepositoryImpl repository;

    LoadEntriesEmitter(WalkthroughRepositoryImpl repository) {
        this.repository = repository;
    }

    /**
     * Sends the whole catalog under Success. An exception is passed on only when
     * emitter.isDisposed() returns false.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            // The whole list is read before onSuccess, so a query failure never produces a partial
            // result.
            emitter.onSuccess(new WalkthroughInfo(Definitions.ResultCode.Success, repository.store.dictionaryQuery().toList()));
        } catch (Exception e) {
            // After disposal, RxJava would route onError to its global error handler instead of to
            // a subscriber.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
