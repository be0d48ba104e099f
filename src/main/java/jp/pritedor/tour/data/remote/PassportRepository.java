package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.PassportResult;

public interface PassportRepository extends BaseRepository {

    h_2<PassportResult> updatePassportState(boolean forceRefresh);

    h_2<ResultCode> savePassport(UpdateDatesResponse response);

    h_2<ResultCode> loadPassport(long venueId);

    h_2<ResultCode> deletePassport(long venueId);

    h_2<PassportResult> loadPassportState();

    h_2<ResultCode> loadLatestPassport();

    h_2<ResultCode> loadPassportById(long venueId);

    h_2<ResultCode> removePassportById(long venueId);
}
