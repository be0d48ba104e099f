/*
 * Talks to the check-in API for the current user. Each public call wraps a subscriber object in
 * Single.create and hands it this repository, so it can call back into fetchCheckinableArea and
 * postCheckIn. Those helpers run a Retrofit call synchronously and return an ApiResult from
 * parseResponse. Network errors, bad JSON and unexpected status codes come back as exception
 * results rather than being thrown. The database field is package-private so the subscribers can
 * reach it, and dispose() only disposes the CompositeDisposable.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import jp.pritedor.tour.data.response.ApiMeta;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.BaseResponse;
import jp.pritedor.tour.data.response.CheckinAreaResponse;
import jp.pritedor.tour.data.response.CheckinRequest;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.LocationRepository;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.AreaResult;
import jp.pritedor.tour.domain.model.CheckInResult;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Network calls for check-in and check-out, with check-in state kept in the local HistoryRecord.
 */
public final class LocationRepositoryImpl implements LocationRepository {

    /**
     * Retrofit service whose calls carry String bodies; they are parsed into model classes here
     * with Gson.
     */
    private ApiInterface api;

    protected CompositeDisposable disposables = new CompositeDisposable();

    AppDatabase database;

    public LocationRepositoryImpl(AppDatabase database, ApiInterface api) {
        this.api = api;
        this.database = database;
    }

    @Override
    public final Single<CheckInResult> checkIn(
            final double latitude,
            final double longitude,
            final String salesVenueId,
            final String salesScheduleId,
            final String userId
    ) {
        // The subscriber takes userId before salesScheduleId, the reverse of this method's
        // parameter order.
        return Single.create(new CheckInSubscriber(
                this,
                latitude,
                longitude,
                salesVenueId,
                userId,
                salesScheduleId
        ));
    }

    @Override
    public final Single<Boolean> hasVenueAndSchedule(final String salesVenueId, final String salesScheduleId) {
        return Single.create(new ExistenceSubscriber(
                this,
                salesVenueId,
                salesScheduleId
        ));
    }

    // チェックイン用

    @Override
    public final Single<AreaResult> loadCheckinableArea(final double latitude, final double longitude) {
        return Single.create(new CheckinableAreaSubscriber(
                this,
                latitude,
                longitude
        ));
    }

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    /**
     * 200 parses the body into data; 400 and 500 parse the error body into meta. Any other status
     * code gives a failure result built from an HttpException.
     */
    private static <TModel> ApiResult<TModel> parseResponse(
            retrofit2.Response<String> response,
            Class<TModel> type
    ) throws IOException {
        // Example: a 400 reply whose error body is valid ApiMeta JSON gives ApiResult(400, meta,
        // null), and a 200 gives ApiResult(200, null, data). A 401 returns the HttpException
        // result early.
        TModel data = null;
        ApiMeta meta = null;
        switch (response.code()) {
            case HttpURLConnection.HTTP_OK:
                // Gson returns null for a null or empty body, so a 200 result can carry null data.
                data = new Gson().fromJson(response.body(), type);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                // Reading or parsing the error body can throw. The IOException is declared so that
                // the calling helper's catch turns it into an exception result.
                meta = new Gson().fromJson(response.errorBody().string(), ApiMeta.class);
                break;
            default:
                return new ApiResult<>(new HttpException(response));
        }
        return new ApiResult<TModel>(
                response.code(),
                meta,
                data
        );
    }

    // チェックアウト用

    @Override
    public final Single<ResultCode> checkOut() {
        return Single.create(new CheckOutSubscriber(this));
    }

    /**
     * Errors from the call or parsing, and an unhandled status code, become an exception
     * ApiResult.
     */
    final ApiResult<CheckinAreaResponse> fetchCheckinableArea(double latitude, double longitude) {
        ApiResult<CheckinAreaResponse> result = null;
        try {
            // execute() blocks until the reply arrives, so this must run off the main thread,
            // where Android forbids network access.
            Response<String> response = api.getCheckinableArea(latitude, longitude).execute();
            response.body();

            result = parseResponse(response, CheckinAreaResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResult<>(e);
        }
        return result;
    }

    /**
     * Posts the check-in for userId at salesVenueId with the given coordinates and returns the
     * parsed BaseResponse, or an exception result on any failure. No schedule id is sent.
     */
    final ApiResult<BaseResponse> postCheckIn(
            double latitude,
            double longitude,
            String salesVenueId,
            String userId
    ) {
        ApiResult<BaseResponse> result = null;
        try {
            // Coordinates are sent as String.valueOf text, so 35.0 becomes "35.0".
            CheckinRequest request = new CheckinRequest(
                    String.valueOf(latitude),
                    String.valueOf(longitude),
                    salesVenueId,
                    userId
            );
            // Gson serializes the request, and the JSON string itself is the argument to checkIn.
            String json = new Gson().toJson(request);

            Response<String> response = api.checkIn(json).execute();
            // The formatted string is discarded, but this throws when the body is not a JSON
            // object, and the catch then returns an exception result without parsing.
            new JSONObject(response.body()).toString(4);

            result = parseResponse(response, BaseResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResult<>(e);
        }
        return result;
    }

} // end class
