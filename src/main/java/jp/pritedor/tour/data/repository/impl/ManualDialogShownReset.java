package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.GoodsApplication;

final class ManualDialogShownReset implements a.a.k {

    static final a.a.k INSTANCE = new ManualDialogShownReset();

    private ManualDialogShownReset() {
    }

    @Override
    public final void a(a.a.i callback) {
        // Writes asynchronously like ManualShownReset. Only the dialog key is cleared, and the
        // manual flag is left as it is.
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_show_manual_dialog", false)
                .apply();
        callback.a(true);
    }
}
