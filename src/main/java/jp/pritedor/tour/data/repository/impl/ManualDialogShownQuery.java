package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualDialogShownQuery implements a.a.k {

    static final a.a.k INSTANCE = new ManualDialogShownQuery();

    private ManualDialogShownQuery() {
    }

    @Override
    public final void a(a.a.i callback) {
        // Uses a separate key from the manual flag and defaults to true until
        // ManualDialogShownReset stores false.
        boolean value = GoodsApplication.getInstance()
                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .getBoolean("is_show_manual_dialog", true);
        callback.a(value);
    }
}
