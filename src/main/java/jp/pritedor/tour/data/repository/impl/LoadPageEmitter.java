package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.SettingEntry;

final class LoadPageEmitter implements a.a.k {
    private final LocalPageStore store;
    private final String pageId;

    LoadPageEmitter(LocalPageStore store, String pageId) {
        this.store = store;
        this.pageId = pageId;
    }

    /**
     * The station is not null-checked here. Only thrown exceptions take the error path, and then
     * only when emitter.b() returns false.
     */
    @Override
    public final void a(a.a.i emitter) {
        LocalPageStore store = this.store;
        String pageId = this.pageId;
        try {
            emitter.a(new SettingEntry(Definitions.ResultCode.Success, (Station) store.database.qrCodeInfoQuery().stationIdEq(pageId).i()));
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}
