/*
 * Reads the first-wake-up flag from the private "devil_passport" SharedPreferences and emits it
 * inside a successful WakeUpResult. One shared instance serves as the subscribe logic for every
 * Single built from it. Any exception thrown while reading goes to onError, unless the emitter is
 * already disposed.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.WakeUpResult;

/**
 * ウェイクアップ状態情報取得
 */
final class FirstWakeUpReader implements SingleOnSubscribe {
    /**
     * インスタンス
     */
    static final SingleOnSubscribe INSTANCE = new FirstWakeUpReader();

    /**
     * デフォルトコンストラクタ
     */
    private FirstWakeUpReader() {

    }
    /**
     * ウェイクアップ情報を取得する。未保存の場合はtrueです。
     * @param emitter
     */
    @Override
    public final void subscribe(final SingleEmitter emitter) {
        try {
            // Starts as true, so an absent key yields true, as the method comment says.
            boolean flag = true;
            final SharedPreferences preferences = GoodsApplication.getInstance().getSharedPreferences(
                    "devil_passport", Context.MODE_PRIVATE
            );
            // When the key exists, its stored value replaces the default. For example, after
            // FirstWakeUpWriter has run, this reads false.
            if (preferences.contains("FIRST_WAKE_UP_KEY")) {
                flag = preferences.getBoolean("FIRST_WAKE_UP_KEY", true);
            }
            // The code here is always Success. Failures surface only through onError.
            emitter.onSuccess(new WakeUpResult(ResultCode.Success,flag));
        } catch (final Exception e) {
            // The error reaches the emitter only when emitter.isDisposed() returns false;
            // otherwise it is
            // dropped.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
