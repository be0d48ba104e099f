/*
 * Clears the local check-in state of the stored registration: the flag becomes false, and the
 * venue and schedule ids become null. No server call is made. Success is emitted whether or not a
 * registration row existed, and only a database exception changes the outcome, which then reaches
 * onError unless the subscriber has disposed.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.definition.Definitions.ResultCode;

final class CheckOutSubscriber implements SingleOnSubscribe<ResultCode> {

    private final LocationRepositoryImpl repository;

    CheckOutSubscriber(LocationRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter<ResultCode> emitter) {
        ResultCode status = null;

        try {
            status = ResultCode.Success;

            HistoryRecord registration = repository.database.userQuery().valueOrNull();
            if (registration != null) {
                repository.database.userUpdate()
                        .userIdEq(registration.id)
                        .isCheckIn(false)
                        .checkInSalesVenueId(null)
                        .checkInSaleScheduleId(null)
                        .execute();
            }
            emitter.onSuccess(status);
        } catch (Exception e) {
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
