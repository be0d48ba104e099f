/*
 * Implements AccountRepository by wrapping each operation in an RxJava Single. The work for each
 * Single sits in a separate SingleOnSubscribe class. Network-backed tasks call back into
 * requestSignature or requestVersionUp. Those methods run a Retrofit call synchronously on the
 * subscribing thread and turn the response, or any thrown exception, into an ApiResult through
 * parseResponse. Tasks that carry no per-call state are shared INSTANCE singletons, while tasks
 * that need a path or this repository are built per call. dispose and isDisposed only forward to
 * the CompositeDisposable.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.data.response.ApiMeta;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.SignedCookies;
import jp.pritedor.tour.data.response.VersionCheckResponse;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.StatusResponse;
import jp.pritedor.tour.domain.model.UserProfile;
import jp.pritedor.tour.domain.model.WakeUpResult;
import jp.pritedor.tour.domain.model.WakeUpSaveResult;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiRepository implements AccountRepository {
    /**
     * Backs dispose() and isDisposed(); the repository's disposed state is exactly this
     * container's state.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Retrofit service whose calls are run synchronously with execute(), so they block the thread
     * that subscribes to the Single.
     */
    private ApiInterface api;
    private AppDatabase db;

    public ApiRepository(ApiInterface api, AppDatabase db) {
        this.api = api;
        this.db = db;
    }

    /**
     * Only 200, 400 and 500 are parsed; any other status code gives a failure result built from an
     * HttpException.
     */
    private static <TModel>ApiResult<TModel> parseResponse(Response<String> resp, Class<TModel> type) throws IOException {
        // Every branch of the switch assigns result, so the method never returns null.
        ApiResult<TModel> result = null;
        switch (resp.code()) {
            case HttpURLConnection.HTTP_OK:
                // A 200 body is deserialized with Gson into the requested type. A null body makes
                // Gson return null, which is why callers check data != null as well as the status.
                TModel model = new com.google.gson.Gson().fromJson(resp.body(), type);
                result = new ApiResult<>(resp.code(), null, model);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                // 400 and 500 error bodies are parsed as ApiMeta, with a null model.
                ApiMeta meta = new com.google.gson.Gson().fromJson(resp.errorBody().string(), ApiMeta.class);
                // An IOException from reading errorBody() is not caught here; the method declares
                // it and requestSignature and requestVersionUp catch it.
                result = new ApiResult<>(resp.code(), meta, null);
                break;
            default:
                // Codes such as 404 or 503 are wrapped as an HttpException, using the same
                // ApiResult constructor that the callers use for thrown exceptions.
                result = new ApiResult<>(new HttpException(resp));
        }
        return result;
    }

    @Override
    public final Single<UserProfile> loadUserProfile(String resourcePath) {
        // A new FetchSignatureTask is built per call so each carries its own resourcePath.
        return Single.create(new FetchSignatureTask(this, resourcePath));
    }

    @Override
    public final void dispose() {
        disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposables.isDisposed();
    }

    @Override
    public final Single<StatusResponse> loadUserStatus() {
        // SmartArFlagTask holds no state, so one shared instance serves every subscription.
        return Single.create(SmartArFlagTask.INSTANCE);
    }

    @Override
    public final Single<UserProfile> saveUserProfile(String resourcePath) {
        // A new SignatureSaver per call captures this repository and resourcePath.
        return Single.create(new SignatureSaver(this, resourcePath));
    }

    @Override
    public final Single<AccountInfo> loadAccountInfo() {
        // Each subscription performs a fresh network call through requestVersionUp on the
        // subscribing thread.
        return Single.create(new CheckVersionUpTask(this));
    }

    /**
     * Blocks on the signature request. Any Exception, including the IOException from
     * parseResponse, is printed and wrapped instead of thrown, so FetchSignatureTask always
     * receives an ApiResult to inspect.
     */
    final ApiResult<SignedCookies> requestSignature(String resourcePath) {
        ApiResult<SignedCookies> result;
        try {
            Response<String> resp = api.getSignature(resourcePath).execute();
            resp.body();
            result = parseResponse(resp, SignedCookies.class);
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResult<>(e);
        }
        return result;
    }

    @Override
    public final Single<Boolean> shouldShowWalkthrough() {
        return Single.create(WalkthroughFlagReader.INSTANCE);
    }

    @Override
    public final Single<Boolean> markWalkthroughShown() {
        return Single.create(WalkthroughFlagWriter.INSTANCE);
    }

    @Override
    public final Single<WakeUpResult> loadFirstWakeUp() {
        return Single.create(FirstWakeUpReader.INSTANCE);
    }

    @Override
    public final Single<WakeUpSaveResult> saveFirstWakeUp() {
        // Unlike FirstWakeUpReader, the writer is constructed on every call instead of using a
        // shared INSTANCE.
        return Single.create(new FirstWakeUpWriter());
    }

    /**
     * Follows the same pattern as requestSignature for the version check. The version string and
     * number passed to getVersionUp are fixed literals, not values read at runtime.
     */
    final ApiResult<VersionCheckResponse> requestVersionUp() {
        ApiResult<VersionCheckResponse> result;
        try {
            Response<String> resp = api.getVersionUp("1.0.0", 2).execute();
            resp.body();
            result = parseResponse(resp, VersionCheckResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResult<>(e);
        }
        return result;
    }
}
