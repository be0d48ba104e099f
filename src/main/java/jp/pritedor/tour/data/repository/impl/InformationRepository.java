/*
 * Serves information entries for a user. Each public method returns a lazy Single whose emitter or
 * action class does the work, calling back into requestInformation for the remote call,
 * saveInformations for storage and markItemsViewed for flags. loadFavoriteList chains
 * loadFavoriteItem and keeps that subscription in disposables, so dispose cancels it. A last-view
 * time in shared preferences, written by markInformationViewed, decides which entries are flagged.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.List;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.data.response.InformationResponse;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.HttpException;
import retrofit2.Response;

public final class InformationRepository implements jp.pritedor.tour.data.remote.FavoriteRepository {
    /**
     * Package-visible so that the emitter and task classes in this package query and write through
     * it.
     */
    jp.pritedor.tour.data.dao.AppDatabase database;
    private ApiInterface api;
    /**
     * Holds the subscription started inside loadFavoriteList. dispose and isDisposed delegate to
     * it.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public InformationRepository(jp.pritedor.tour.data.dao.AppDatabase database, ApiInterface api) {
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

    /**
     * The fetched item is ignored. On one path the newest stored entry is sent; on the other, a
     * FavoriteList holding null. The id from userQuery drives the remote request.
     */
    @Override
    public final Single<jp.pritedor.tour.domain.model.FavoriteList> loadFavoriteList() {
        return Single.create((SingleOnSubscribe<jp.pritedor.tour.domain.model.FavoriteList>) emitter -> {
            // The user id is read when the Single is subscribed, not when it is built. Success
            // from the fetch leads to the newest stored entry, and an error from the fetch leads
            // to the FavoriteList holding null.
            disposables.add(loadFavoriteItem(database.userQuery().value().id).subscribe(new EmitFirstInformationConsumer(this, emitter), new EmitEmptyConsumer(emitter)));
        });
    }

    @Override
    public final Single<jp.pritedor.tour.domain.model.FavoriteItem> loadFavoriteItem(String userId) {
        return Single.create(new LoadInformationEmitter(this, userId));
    }

    @Override
    public final Single<jp.pritedor.tour.definition.Definitions.ResultCode> refreshInformation(String userId) {
        return Single.create(new SaveInformationEmitter(this, userId));
    }

    @Override
    public final Single<jp.pritedor.tour.definition.Definitions.ResultCode> markInformationViewed() {
        // The same stateless action instance is reused for every call.
        return Single.create(MarkInformationViewedAction.markViewed);
    }

    /**
     * 200 parses the body into data; 400 and 500 parse the error body into meta. Any other code,
     * like any exception, becomes an ApiResult built from the exception.
     */
    final jp.pritedor.tour.data.response.ApiResult<InformationResponse> requestInformation(String userId) {
        jp.pritedor.tour.data.response.ApiResult apiResult = null;
        try {
            // execute performs the request synchronously on the calling thread.
            Response response = this.api.getInformations(userId).execute();
            response.body();
            switch (response.code()) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                    jp.pritedor.tour.data.response.ApiMeta meta = new com.google.gson.Gson().fromJson(response.errorBody().string(), jp.pritedor.tour.data.response.ApiMeta.class);
                    apiResult = new jp.pritedor.tour.data.response.ApiResult<>(Integer.valueOf(response.code()), meta, null);
                    break;
                }
                case HttpURLConnection.HTTP_OK: {
                    // The body is expected as a raw JSON string. Any other type throws
                    // ClassCastException, which the catch below turns into an exception result.
                    Object data = new com.google.gson.Gson().fromJson((String) response.body(), InformationResponse.class);
                    apiResult = new jp.pritedor.tour.data.response.ApiResult<>(Integer.valueOf(response.code()), null, data);
                    break;
                }
                default:
                    // For example, a 404 response arrives here, wrapped in an HttpException.
                    apiResult = new jp.pritedor.tour.data.response.ApiResult<>(new HttpException(response));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            apiResult = new jp.pritedor.tour.data.response.ApiResult<>(e);
        }
        return apiResult;
    }

    final void saveInformations(List<Information> results) {
        // The delete-and-insert work of SaveInformationsTask runs as one runInTransaction unit.
        database.runInTransaction(new SaveInformationsTask(this, results));
    }

    static void markItemsViewed(List<Information> results) {
        // The value is stored in seconds by MarkInformationViewedAction. It defaults to 0, so
        // every entry with a non-negative insert date is flagged until a view has been recorded.
        long last = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE).getLong("information_last_view", 0L);
        for (Information info : results) {
            // With a last view of 1000, insert dates 1000 and 999 give true and false.
            info.flag = (info.insertDate >= last);
        }
    }
}
