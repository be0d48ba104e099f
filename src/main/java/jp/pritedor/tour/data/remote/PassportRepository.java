/*
 * Declares passport-state reads and updates of stored dates as RxJava Singles. The date setters
 * take a long timestamp and report only a ResultCode.
 */
package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.PassportResult;

public interface PassportRepository extends BaseRepository {

    /**
     * Unlike loadPassportState(), this takes a forceRefresh flag. Both yield a PassportResult.
     */
    Single<PassportResult> updatePassportState(boolean forceRefresh);

    Single<ResultCode> updateDataDates(UpdateDatesResponse response);

    Single<ResultCode> updateQaDate(long timestamp);

    Single<ResultCode> updateManualDate(long timestamp);

    Single<PassportResult> loadPassportState();

    Single<ResultCode> clearPendingItems();

    Single<ResultCode> updateInformationDate(long timestamp);

    Single<ResultCode> updateAppVersionDate(long timestamp);
}
