package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.SignedCookies;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.UserProfile;

/**
 * Fetches the signature for resourcePath and, only on a successful result with data, stores it as
 * JSON under SIGNATURE_SAVE_KEY in the private "devil_passport" preferences.
 */
final class SignatureSaver implements SingleOnSubscribe {
    private final ApiRepository repository;
    private final String resourcePath;

    SignatureSaver(ApiRepository repository, String resourcePath) {
        this.repository = repository;
        this.resourcePath = resourcePath;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            SharedPreferences pref = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            ApiResult apiResult = repository.requestSignature(resourcePath);
            // データがあり、正常な場合のみ保存する
            if (apiResult.status == Definitions.ResultCode.Success && apiResult.data != null) {
                String jsonCookies = gson.toJson(apiResult.data);
                // apply() writes asynchronously, so the JSON may not be on disk yet when the
                // profile is handed on.
                pref.edit().putString("SIGNATURE_SAVE_KEY", jsonCookies).apply();
                // The cast assumes a successful result always carries SignedCookies.
                emitter.onSuccess(new UserProfile(true, (SignedCookies) apiResult.data));
            } else {
                emitter.onSuccess(new UserProfile(false, null));
            }
        } catch (Exception e) {
            // Request, JSON and preference failures all land here; the exception is passed on only
            // when emitter.isDisposed() is false.
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }
}
