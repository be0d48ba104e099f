package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualShownQuery implements a.a.k {

    static final a.a.k INSTANCE = new ManualShownQuery();

    private ManualShownQuery() {
    }

    @Override
    public final void a(a.a.i callback) {
        // Defaults to true until ManualShownReset stores false.
        boolean value = GoodsApplication.getInstance()
                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .getBoolean("is_showed_manual_key", true);
        callback.a(value);
    }
}
