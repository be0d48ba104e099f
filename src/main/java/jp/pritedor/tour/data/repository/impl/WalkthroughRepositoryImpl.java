/*
 * Serves walkthrough data as RxJava Singles built from ImageUrlSupplier and LoadEntriesEmitter,
 * each constructed with this repository. It also offers a blocking token fetch through the
 * ApiInterface. fetchToken runs the call synchronously with execute(), so it blocks the calling
 * thread, and maps the outcome into an ApiResult. Status 200 parses the body as a token; 400 and
 * 500 parse the error body as ApiMeta; any other status or any exception becomes an error result.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.remote.WalkthroughRepository;
import jp.pritedor.tour.data.response.ApiMeta;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.UrlTokenResponse;
import jp.pritedor.tour.definition.ApiInterface;
import jp.pritedor.tour.domain.model.WalkthroughFlag;
import jp.pritedor.tour.domain.model.WalkthroughInfo;

import retrofit2.HttpException;
import retrofit2.Response;

public final class WalkthroughRepositoryImpl implements WalkthroughRepository {

    private ApiInterface api;
    /**
     * データベースの保持
     */
    AppDatabase store;
    /**
     * リソースの破棄処理
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /*
     * api呼び出しを行うために、必要な情報を引数にセット
     */
    public WalkthroughRepositoryImpl(final ApiInterface api, final AppDatabase store) {
        this.api = api;
        this.store = store;
    }

    /**
     *Token の取得
     * @param lastUrl
     * @return 200, 400, 500 以外のステータスでは HttpException の結果
     */
    final ApiResult<UrlTokenResponse> fetchToken(final String lastUrl) {
        final ApiResult<UrlTokenResponse> ret;
        try {
            final Response r = api.getToken(lastUrl).execute();
            r.body();
            switch (r.code()) {
                case HttpURLConnection.HTTP_OK:
                    // Casts the body to String before parsing. A non-String body throws
                    // ClassCastException, which the catch turns into an exception result.
                    final UrlTokenResponse token = new Gson().fromJson((String) r.body(),UrlTokenResponse.class);
                    ret = new ApiResult<>(r.code(), null,token);
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    // The error body is read once as a string. Malformed JSON throws here and
                    // falls through to the catch.
                    final ApiMeta meta = new Gson().fromJson(r.errorBody().string(),ApiMeta.class);
                    ret = new ApiResult<>(r.code(), meta, null);
                    break;
                default:
                    // Statuses such as 401 or 404 land here, wrapped in a retrofit HttpException
                    // that carries the response.
                    ret = new ApiResult<>(new HttpException(r));
                    break;
            }
            return ret;
        } catch (final Exception e) {
            e.printStackTrace();
            return new ApiResult<>(e);
        }
    }

    /**
     * リソースを破棄する
     */
    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public final Single<WalkthroughFlag> fetchUrlToken() {
        return Single.create(new ImageUrlSupplier(this));
    }

    @Override
    public final Single<WalkthroughInfo> loadDictionaries() {
        // Like fetchUrlToken, this builds a fresh emitter on each call and hands it this
        // repository.
        return Single.create(new LoadEntriesEmitter(this));
    }
}
