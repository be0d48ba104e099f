/*
 * Emits whether the walkthrough should be shown. The flag is read from "is_show_walkthrough_key"
 * in the private "devil_passport" preferences and defaults to true until WalkthroughFlagWriter
 * stores false.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.GoodsApplication;

/**
 * ウォークスルーフラグ取得
 */
final class WalkthroughFlagReader implements SingleOnSubscribe {

    /**
     * インスタンス
     */
    static final SingleOnSubscribe INSTANCE = new WalkthroughFlagReader();

    /**
     * デフォルトコンストラクタ
     */
    private WalkthroughFlagReader() {

    }
    /**
     * ウォークスルーを表示するフラグを返します。初期状態はtrueです。
     * @param emitter
     */
    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final boolean flag = GoodsApplication.getInstance().getSharedPreferences("devil_passport",
                Context.MODE_PRIVATE).getBoolean("is_show_walkthrough_key", true);
        // Emits a bare Boolean, with no result-code wrapper.
        emitter.onSuccess(flag);
    }
}
