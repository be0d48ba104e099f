/*
 * Emits a StatusResponse built from the "show_smart_ar_key" boolean in the "devil_passport"
 * preferences. SyncSettingsTask writes that key from the server response, and an unset key gives
 * false.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.domain.model.StatusResponse;

final class SmartArFlagTask implements SingleOnSubscribe {
    /**
     * Stateless, so ApiRepository shares this single instance for every subscription.
     */
    static final SingleOnSubscribe INSTANCE = new SmartArFlagTask();

    private SmartArFlagTask() {
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        SharedPreferences prefs =
                GoodsApplication.getInstance().getSharedPreferences(
                        "devil_passport", Context.MODE_PRIVATE);
        boolean arEnabled = prefs.getBoolean("show_smart_ar_key", false);
        StatusResponse resp = new StatusResponse(arEnabled);
        emitter.onSuccess(resp);
    }
}
