/*
 * Asks the server, through the repository, which check-in area applies at the given coordinates
 * and wraps the reply in an AreaResult. Replies that are not a Success are folded into the result
 * code instead of being raised, so subscribers must check that code. Exceptions thrown by the
 * fetch itself still go to onError.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.CheckinAreaResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;

final class CheckinableAreaSubscriber implements SingleOnSubscribe<AreaResult> {

    private final LocationRepositoryImpl repository;

    private final double latitude;

    private final double longitude;

    CheckinableAreaSubscriber(LocationRepositoryImpl repository, double latitude, double longitude) {
        this.repository = repository;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void subscribe(SingleEmitter<AreaResult> emitter) {
        try {
            ApiResult<CheckinAreaResponse> result;
            result = repository.fetchCheckinableArea(latitude, longitude);
            // HTTP 400 and 500 results, and other unhandled codes, land in the NetworkError branch.
            if (result.status == ResultCode.Success && result.data != null) {
                emitter
                        .onSuccess(new AreaResult(
                                        ResultCode.Success,
                                        result.data
                                )
                        );
            } else {
                // The data is null here even if the reply carried a body, so callers cannot tell
                // which failure occurred.
                emitter
                        .onSuccess(new AreaResult(
                                        ResultCode.NetworkError,
                                        null
                                )
                        );
            }
        } catch (Exception e) {
            // An exception that arrives after disposal is swallowed here and not rethrown.
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }

} // end class
