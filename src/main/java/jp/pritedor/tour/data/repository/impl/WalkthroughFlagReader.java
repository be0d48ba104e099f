package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import a.a.i;
import a.a.k;

import jp.pritedor.tour.GoodsApplication;

/**
 * ウォークスルーフラグ取得
 */
final class WalkthroughFlagReader implements k {

    /**
     * インスタンス
     */
    static final k INSTANCE = new WalkthroughFlagReader();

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
    public final void a(final i emitter) {
        // The default is true, so the walkthrough keeps showing until WalkthroughFlagWriter stores
        // false under the same file and key.
        final boolean flag = GoodsApplication.getInstance().getSharedPreferences("devil_passport",
                Context.MODE_PRIVATE).getBoolean("is_show_walkthrough_key", true);
        emitter.a(flag);
    }
}
