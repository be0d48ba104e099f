/*
 * Stores false under the walkthrough key that WalkthroughFlagReader reads, then emits true.
 * Because the write uses apply(), emission does not wait for the disk write.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.GoodsApplication;

/**
 * ウォークスルーフラグ更新
 */
final class WalkthroughFlagWriter implements SingleOnSubscribe {

    /**
     * インスタンス
     */
    static final SingleOnSubscribe INSTANCE = new WalkthroughFlagWriter();

    /**
     * デフォルトコンストラクタ
     */
    private WalkthroughFlagWriter() {

    }

/**
     * ウォークスルーを非表示にする
     * @param emitter
     */
    @Override
    public final void subscribe(final SingleEmitter emitter) {
        GoodsApplication.getInstance().getSharedPreferences(
                "devil_passport", Context.MODE_PRIVATE
        ).edit().putBoolean("is_show_walkthrough_key", false).apply();
        // Emits true on every path shown. Any exception thrown while writing is routed to onError
        // by Single.create.
        emitter.onSuccess(true);
    }
}
