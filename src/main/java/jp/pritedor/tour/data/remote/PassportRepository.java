package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.ResultCode;
import jp.pritedor.tour.domain.model.PassportResult;

/**
 * Several one-letter names are overloaded. An int argument binds to a(long venueId), not to the
 * boolean or response variants.
 */
public interface PassportRepository extends BaseRepository {

    h_2<PassportResult> a(boolean forceRefresh);

    h_2<ResultCode> a(UpdateDatesResponse response);

    h_2<ResultCode> a(long venueId);

    h_2<ResultCode> b(long venueId);

    h_2<PassportResult> b();

    h_2<ResultCode> c();

    h_2<ResultCode> c(long venueId);

    h_2<ResultCode> d(long venueId);
}
