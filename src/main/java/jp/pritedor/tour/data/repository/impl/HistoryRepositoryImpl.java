/*
 * Keeps the device's registration in step with the server. Every public call wraps a task object
 * in Single.create and passes this repository, and the tasks call back into the package-level
 * helpers here. Those helpers block: fetchUpdateInformation runs a Retrofit call, fetchToken asks
 * InstanceID for a GCM token, and registerDevice and refreshToken write the token into the User
 * table. Results travel back as ApiResult, Result or ResultCode values rather than exceptions; the
 * insert in registerDevice is the exception. dispose() and isDisposed() touch only the
 * CompositeDisposable.
 */
package jp.pritedor.tour.data.repository.impl;

import com.github.gfx.android.orma.Inserter;
import com.google.android.gms.iid.RegistrationRpc;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.KeyPair;
import java.util.Random;
import java.util.UUID;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.response.ApiMeta;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.DeviceRequest;
import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.dao.UserTable;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.news.R;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Registers the device token and keeps the local HistoryRecord in step with the server.
 */
public final class HistoryRepositoryImpl implements HistoryRepository {

    private ApiInterface api;

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private so the tasks in this package, such as RenewTokenTask, can query and update
     * the User table through it.
     */
    AppDatabase database;

    public HistoryRepositoryImpl(AppDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public final Single<HistoryResult> checkUpdates(final HistoryRecord entry) {
        // Single.create runs the task's subscribe for every subscriber, so each subscription does
        // the work again and nothing is shared between them.
        return Single.create(new SyncSettingsTask(
                this,
                entry
        ));
    }

    @Override
    public final Single<HistoryStatus> loadHistory(final boolean isFirstAccess) {
        return Single.create(new DeviceInfoTask(
                this,
                isFirstAccess
        ));
    }

    @Override
    public final Single<Boolean> renewToken() {
        // RenewTokenTask turns every Exception into false, so subscribers receive true or false
        // instead of an error.
        return Single.create(new RenewTokenTask(
                this
        ));
    }

    /**
     * Sends the registration as JSON through getUpdateInformation and maps the reply to an
     * ApiResult. Any exception, from building the request to parsing the reply, is returned as an
     * exception result instead of being thrown.
     */
    final ApiResult<UpdateDatesResponse> fetchUpdateInformation(HistoryRecord registration) {
        ApiResult<UpdateDatesResponse> result = null;
        try {
            // Gson serializes the request to a string, and that text, not an object, is the
            // argument passed to the API call.
            DeviceRequest request = new DeviceRequest(registration);

            String json = new Gson().toJson(request);
            // execute() blocks the calling thread until the reply arrives, so this must run off
            // the main thread, where Android forbids network access.
            Response<String> response = api.getUpdateInformation(json).execute();
            response.body();
            UpdateDatesResponse data = null;
            ApiMeta meta = null;
            // Same mapping as LocationRepositoryImpl: 200 yields data, 400 and 500 yield meta from
            // the error body, and any other code a failure result built from an HttpException.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    data = new Gson().fromJson(response.body(), UpdateDatesResponse.class);
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    // Only these two codes read the error body. If it is not valid ApiMeta JSON,
                    // Gson throws and the catch returns an exception result.
                    meta = new Gson().fromJson(response.errorBody().string(), ApiMeta.class);
                    break;
                default:
                    // Returns early, so for example a 401 or a 404 yields the HttpException result
                    // and skips the code-meta-data result built below.
                    return new ApiResult<>(new HttpException(response));
            }
            // For 200 meta stays null, and for 400 or 500 data stays null, so the code tells which
            // field is set.
            result = new ApiResult<UpdateDatesResponse>(
                    response.code(),
                    meta,
                    data
            );
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResult<>(e);
        }
        return result;
    }

    /**
     * Blocking token lookup; must run off the main thread, which throws IOException "MAIN_THREAD".
     */
    static String fetchToken() throws IOException {
        // Both lookups use the GoodsApplication instance, so it must already exist. They run
        // before the thread check, so on the main thread they still happen before the IOException
        // is thrown.
        InstanceID instanceID = InstanceID.getInstance(GoodsApplication.getInstance());
        String senderId = GoodsApplication.getInstance().getResources().getString(R.string.gcm_defaultSenderId);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IOException(
                    "MAIN_THREAD"
            );
        }

        boolean shouldRefresh;
        // A cached token is used only when the stored appVersion matches InstanceID.appVersion
        // and lastToken is under 604800 seconds old (7 * 24 * 3600, one week).
        String appVersion = InstanceID.store.get("appVersion");
        if (appVersion != null && appVersion.equals(InstanceID.appVersion)) {
            String lastRefresh = InstanceID.store.get("lastToken");

            if (lastRefresh == null) {
                shouldRefresh = true;
            } else {
                // lastToken holds epoch seconds, hence the division of currentTimeMillis by 1000.
                Long lastRefreshTime = Long.parseLong(lastRefresh);

                // Example: a lastToken of 1000000 and a current time of 1700000 seconds give
                // 700000 > 604800, so the token is refreshed. A lastToken that is not a number
                // makes parseLong throw NumberFormatException out of fetchToken.
                shouldRefresh = System.currentTimeMillis() / 1000L - lastRefreshTime.longValue() > 604800L;
            }
        } else {
            shouldRefresh = true;
        }

        String token;
        if (shouldRefresh) {
            token = null;
        } else {
            // The store may still return null here, and a null token falls through to a new
            // request below, just as a forced refresh does.
            token = InstanceID.store.getToken(instanceID.subtype, senderId, "GCM");
        }

        if (token == null) {
            // options starts empty, so shouldCache is always true here and the subscription keys
            // are always added.
            Bundle options = new Bundle();

            boolean shouldCache = options.getString("ttl") == null;
            if ("jwt".equals(options.getString("type"))) {
                shouldCache = false;
            }

            options.putString("scope", "GCM");
            options.putString("sender", senderId);
            // When instanceID.subtype is empty, the sender ID is used as the subtype.
            String subtype = "".equals(instanceID.subtype) ? senderId : instanceID.subtype;
            if (!options.containsKey("legacy.register")) {
                options.putString("subscription", senderId);
                options.putString("subtype", subtype);
                options.putString("X-subscription", senderId);
                options.putString("X-subtype", subtype);
            }

            // rpc and store are static members of InstanceID, so every caller in the process
            // shares them.
            RegistrationRpc rpc = InstanceID.rpc;
            if (instanceID.keyPair == null) {
                // The key pair is kept on instanceID, so a later call on the same instance skips
                // both the store lookup and the creation.
                instanceID.keyPair = InstanceID.store.getKeyPair(instanceID.subtype);
            }
            // If the first lookup gives no key pair, the current time is saved in
            // instanceID.creationTime and
            // passed when creating one.
            if (instanceID.keyPair == null) {
                instanceID.creationTime = System.currentTimeMillis();
                instanceID.keyPair = InstanceID.store.createKeyPair(instanceID.subtype, instanceID.creationTime);
            }
            KeyPair keyPair = instanceID.keyPair;

            // Retry once when the reply is a messenger intent instead of a token
            Intent intent = rpc.sendRequest(options, keyPair);
            if (intent != null && intent.hasExtra("google.messenger")) {
                intent = rpc.sendRequest(options, keyPair);
                // A second messenger reply is discarded too, leaving intent null.
                if (intent != null && intent.hasExtra("google.messenger")) {
                    intent = null;
                }
            }
            // If getToken yields null, nothing is cached and null is returned without an
            // exception, so callers store null as the token.
            token = RegistrationRpc.getToken(intent);
            // Only a non-null token is cached, with InstanceID.appVersion stored beside it for the
            // version check above.
            if (token != null && shouldCache) {
                InstanceID.store.saveToken(
                        instanceID.subtype,
                        senderId,
                        "GCM",
                        token,
                        InstanceID.appVersion
                );
            }
        }
        return token;
    }

    /**
     * Creates and saves a new registration with a fresh token. On any token failure, it returns
     * NoInternetError with a null registration and writes nothing.
     */
    final Result registerDevice() {
        String token = null;
        HistoryRecord registration = null;
        ResultCode status = ResultCode.Success;
        // Any exception here, including the MAIN_THREAD IOException from fetchToken, is reported
        // as NoInternetError, whatever the real cause.
        try {
            token = fetchToken();
        } catch (Exception e) {
            status = ResultCode.NoInternetError;
        }
        if (status == ResultCode.Success) {
            registration = new HistoryRecord();
            // Id is a random UUID plus a zero-padded 0-999 suffix, for example "<uuid>-007".
            registration.id = UUID.randomUUID().toString()
                    + "-"
                    + String.format("%03d", new Random().nextInt(1000));
            // A null token from fetchToken still counts as success and is saved as is.
            registration.token = token;
            // A new registration always starts checked out, with both check-in ids null.
            registration.isCheckIn = false;
            registration.checkInSalesVenueId = null;
            registration.checkInSaleScheduleId = null;
            // The insert is outside the try, so a database error here propagates out of
            // registerDevice instead of becoming a status.
            new Inserter<>(database.database, UserTable.INSTANCE).execute(registration);
        }
        Result result = new Result(status, registration);

        return result;
    }


    /**
     * Stores a fresh token on the given registration. Any exception, including a database error,
     * is reported as NoInternetError.
     */
    final ResultCode refreshToken(HistoryRecord registration) {
        // Success means only that the update ran without throwing; the code does not check how
        // many rows matched registration.id.
        ResultCode status = ResultCode.Success;
        try {
            // If fetchToken throws, the final execute() of the update chain is never reached.
            this.database.userUpdate().userIdEq(registration.id).deviceToken(fetchToken()).execute();
        } catch (Exception ex) {
            status = ResultCode.NoInternetError;
        }

        return status;
    }

    /**
     * Outcome of registerDevice; registration is null unless status is Success.
     */
    static final class Result {

        ResultCode status;

        HistoryRecord registration;

        public Result(ResultCode status, HistoryRecord registration) {
            this.status = status;
            this.registration = registration;
        }
    }

} // end class
