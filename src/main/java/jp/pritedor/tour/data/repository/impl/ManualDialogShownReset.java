/*
 * Stateless single-instance Single source that stores false under is_show_manual_dialog in the
 * devil_passport preferences and emits true. apply() writes to disk asynchronously, but
 * ManualDialogShownQuery sees the new in-memory value at once.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualDialogShownReset implements SingleOnSubscribe {

    static final SingleOnSubscribe INSTANCE = new ManualDialogShownReset();

    private ManualDialogShownReset() {
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_show_manual_dialog", false)
                .apply();
        callback.onSuccess(true);
    }
}
