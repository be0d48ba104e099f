/*
 * Writes the first-wake-up flag under the same preferences file and key that FirstWakeUpReader
 * reads, then emits a successful WakeUpSaveResult. Exceptions go to onError while the emitter is
 * still live.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.WakeUpSaveResult;

/**
 * ウェイクアップ状態情報更新
 */
final class FirstWakeUpWriter implements SingleOnSubscribe {
    /**
     * 保存する初回起動フラグの値
     */
    private final boolean firstWakeUpValue;

    /**
     * デフォルトコンストラクタ
     */
    FirstWakeUpWriter() {
        // Fixed to false. Each write therefore stores false, and FirstWakeUpReader then reads
        // false instead of its default true.
        this.firstWakeUpValue = false;
    }
    /**
     * ウェイクアップ情報を設定する
     * @param emitter
     */
    @Override
    public final void subscribe(final SingleEmitter emitter) {
        boolean value = firstWakeUpValue;
        try {
            // apply() puts the value in the in-memory preferences at once but writes to disk
            // asynchronously. Success is therefore emitted before the value has been persisted.
            GoodsApplication.getInstance().getSharedPreferences(
                    "devil_passport",
                    Context.MODE_PRIVATE
            ).edit().putBoolean("FIRST_WAKE_UP_KEY", value)
                    .apply();
            emitter.onSuccess(new WakeUpSaveResult(ResultCode.Success));
        } catch (final Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
