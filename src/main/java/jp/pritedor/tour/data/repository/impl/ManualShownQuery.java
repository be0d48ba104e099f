/*
 * Stateless single-instance Single source that reads is_showed_manual_key from the devil_passport
 * preferences and emits it, defaulting to true when unset; ManualShownReset stores false under
 * that same key.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualShownQuery implements SingleOnSubscribe {

    static final SingleOnSubscribe INSTANCE = new ManualShownQuery();

    private ManualShownQuery() {
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        boolean value = GoodsApplication.getInstance()
                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .getBoolean("is_showed_manual_key", true);
        callback.onSuccess(value);
    }
}
