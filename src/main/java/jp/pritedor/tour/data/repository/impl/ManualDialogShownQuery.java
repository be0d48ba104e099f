/*
 * Stateless single-instance Single source that reads is_show_manual_dialog from the devil_passport
 * preferences and emits it, defaulting to true when unset; ManualDialogShownReset stores false
 * under that same key.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualDialogShownQuery implements SingleOnSubscribe {

    static final SingleOnSubscribe INSTANCE = new ManualDialogShownQuery();

    private ManualDialogShownQuery() {
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        boolean value = GoodsApplication.getInstance()
                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .getBoolean("is_show_manual_dialog", true);
        callback.onSuccess(value);
    }
}
