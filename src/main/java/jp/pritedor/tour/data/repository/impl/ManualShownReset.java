/*
 * Stateless single-instance Single source that stores false under is_showed_manual_key in the
 * devil_passport preferences and emits true at once, without waiting for apply() to reach disk.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualShownReset implements SingleOnSubscribe {

    static final SingleOnSubscribe INSTANCE = new ManualShownReset();

    private ManualShownReset() {
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_showed_manual_key", false)
                .apply();
        callback.onSuccess(true);
    }
}
