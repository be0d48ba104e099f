/*
 * Supplies signed cookies for resourcePath as a UserProfile, caching them as JSON in the
 * "devil_passport" shared preferences. With nothing stored, it requests them through
 * ApiRepository.requestSignature. On success it stores the Gson JSON and emits UserProfile(true,
 * data); a failed request emits UserProfile(false, null) and stores nothing. Once a value is
 * stored, later subscriptions deserialize it and skip the network whatever resourcePath they
 * carry.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.SignedCookies;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.UserProfile;

final class FetchSignatureTask implements SingleOnSubscribe {
    private final ApiRepository repository;
    private final String resourcePath;

    FetchSignatureTask(ApiRepository repo, String path) {
        repository = repo;
        resourcePath = path;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            SharedPreferences prefs = GoodsApplication.getInstance()
                    .getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String saved = prefs.getString("SIGNATURE_SAVE_KEY", "");
            if (AppUtils.isNullOrEmpty(saved)) {
                ApiResult<SignedCookies> apiResult = repository.requestSignature(resourcePath);
                // A Success status with null data is handled as a failure and nothing is stored.
                if (apiResult.status == Definitions.ResultCode.Success && apiResult.data != null) {
                    String serialized = gson.toJson(apiResult.data);
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, so the emit below does not wait for the disk write.
                    prefs.edit().putString("SIGNATURE_SAVE_KEY", serialized).apply();
                    emitter.onSuccess(new UserProfile(true, apiResult.data));
                } else {
                    emitter.onSuccess(new UserProfile(false, null));
                }
            } else {
                // Stored JSON that does not parse throws and is sent to emitter unless
                // emitter.isDisposed()
                // is true.
                SignedCookies data = gson.fromJson(saved, SignedCookies.class);
                emitter.onSuccess(new UserProfile(true, data));
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
