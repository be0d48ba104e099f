package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.definition.Definitions;

/**
 * Stores the last view time in seconds, the same unit that markItemsViewed compares insertDate
 * against. apply() writes asynchronously.
 */
final class MarkInformationViewedAction implements a.a.k {
    static final a.a.k markViewed = new MarkInformationViewedAction();

    private MarkInformationViewedAction() {
    }

    @Override // a.a.k
    public final void a(a.a.i iVar) {
        try {
            GoodsApplication.getInstance().getSharedPreferences("devil_passport", 0).edit()
                    .putLong("information_last_view", System.currentTimeMillis() / 1000L).apply();
            iVar.a(Definitions.ResultCode.Success);
        } catch (Exception e) {
            if (!iVar.b()) {
                iVar.a(e);
            }
        }
    }
}
