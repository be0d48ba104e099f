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
 * with its area and comment.
 */
final class CheckInSubscriber implements SingleOnSubscribe<CheckInResult> {

    private final ApiRepositoryImpl repository;

    private final double latitude;

    private final double longitude;

    private final String areaId;

    private final String spotId;

    private final String comment;

    CheckInSubscriber(
            ApiRepositoryImpl repository,
            double latitude,
            double longitude,
            String areaId,
            String spotId,
            String comment
    ) {
        this.repository = repository;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = areaId;
        this.spotId = spotId;
        this.comment = comment;
    }

    @Override
    public final void subscribe(SingleEmitter<CheckInResult> emitter) {
        ApiRepositoryImpl repository = this.repository;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String areaId = this.areaId;
        String spotId = this.spotId;
        String comment = this.comment;
        try {
            ApiResult<BaseResponse> result;

            result = repository.postCheckIn(latitude, longitude, areaId, spotId);
            // Success is emitted whenever data arrived, even if isOk() is false, so callers must
            // inspect the data.
            if (result.status == ResultCode.Success && result.data != null) {
                if (result.data.isOk()) {
                    HistoryRecord registration = repository
                            .database
                            .userQuery()
                            .valueOrNull();
                    // Without a local registration nothing is stored, but Success is still
                    // emitted.
                    if (registration != null) {
                        repository.database.userUpdate()
                                .userIdEq(registration.id)
                                .isCheckIn(true)
                                .checkInSalesVenueId(areaId)
                                .checkInSaleScheduleId(comment)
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
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
