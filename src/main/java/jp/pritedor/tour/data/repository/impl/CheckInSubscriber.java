/*
 * Runs one check-in as a Single. It sends the coordinates, venue and user to the server through
 * the repository, and writes the venue and schedule onto the stored registration row only after a
 * Success reply with non-null data that reports isOk. The emitted value comes from the server
 * call, not from the local write: a Success reply is passed on even when isOk is false, and any
 * other status becomes NetworkError.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.BaseResponse;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.CheckInResult;

/**
 * Posts a check-in, and when the server accepts it, marks the local registration as checked in
 * with its venue and schedule.
 */
final class CheckInSubscriber implements SingleOnSubscribe<CheckInResult> {

    private final LocationRepositoryImpl repository;

    private final double latitude;

    private final double longitude;

    private final String salesVenueId;

    private final String userId;

    /**
     * Only stored locally; it is not sent with the check-in request.
     */
    private final String salesScheduleId;

    CheckInSubscriber(
            LocationRepositoryImpl repository,
            double latitude,
            double longitude,
            String salesVenueId,
            String userId,
            String salesScheduleId
    ) {
        this.repository = repository;
        this.latitude = latitude;
        this.longitude = longitude;
        this.salesVenueId = salesVenueId;
        this.userId = userId;
        this.salesScheduleId = salesScheduleId;
    }

    @Override
    public final void subscribe(SingleEmitter<CheckInResult> emitter) {
        try {
            ApiResult<BaseResponse> result;

            result = repository.postCheckIn(latitude, longitude, salesVenueId, userId);
            // A Success status with null data is treated like a failed call and emits
            // NetworkError.
            if (result.status == ResultCode.Success && result.data != null) {
                if (result.data.isOk()) {
                    // The value returned by userQuery is updated by its id; if there is none, the
                    // server check-in still counts and nothing is written locally.
                    HistoryRecord registration = repository
                            .database
                            .userQuery()
                            .valueOrNull();
                    if (registration != null) {
                        repository.database.userUpdate()
                                .userIdEq(registration.id)
                                .isCheckIn(true)
                                .checkInSalesVenueId(salesVenueId)
                                .checkInSaleScheduleId(salesScheduleId)
                                .execute();
                    }
                }

                emitter.onSuccess(new CheckInResult(
                                ResultCode.Success,
                                result.data
                        )
                );
            } else {
                emitter.onSuccess(new CheckInResult(
                                ResultCode.NetworkError,
                                null
                        )
                );
            }
        } catch (Exception e) {
            // Failures from the request or from the database update go to onError; once the
            // subscriber has disposed, they are dropped here.
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
