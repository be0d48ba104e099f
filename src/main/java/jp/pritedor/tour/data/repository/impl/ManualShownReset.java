package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualShownReset implements a.a.k {

    static final a.a.k INSTANCE = new ManualShownReset();

    private ManualShownReset() {
    }

    @Override
    public final void a(a.a.i callback) {
        // apply() writes to disk asynchronously, so true is reported before the write is finished.
        // Reads in this process already see false.
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_showed_manual_key", false)
                .apply();
        callback.a(true);
    }
}
