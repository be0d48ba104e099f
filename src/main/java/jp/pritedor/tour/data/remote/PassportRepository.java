package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.PassportResult;

public interface PassportRepository extends BaseRepository {

    Single<PassportResult> updatePassportState(boolean forceRefresh);

    Single<ResultCode> savePassport(UpdateDatesResponse response);

    Single<ResultCode> loadPassport(long venueId);

    Single<ResultCode> deletePassport(long venueId);

    Single<PassportResult> loadPassportState();

    Single<ResultCode> loadLatestPassport();

    Single<ResultCode> loadPassportById(long venueId);

    Single<ResultCode> removePassportById(long venueId);
}
