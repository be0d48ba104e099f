package jp.pritedor.tour.data.repository.impl;

import a.a.h_2;

/**
 * Settings are read from local tables only. They are keyed by a station id, which is passed in as
 * pageId.
 */
public final class LocalPageStore implements jp.pritedor.tour.data.remote.SettingRepository {
    /**
     * Package-private so the emitter classes in this package can query it directly.
     */
    jp.pritedor.tour.data.dao.AppDatabase database;
    protected a.a.b.a_2 disposables = new a.a.b.a_2();

    public LocalPageStore(jp.pritedor.tour.data.dao.AppDatabase database) {
        this.database = database;
    }

    @Override
    public final void dispose() {
        this.disposables.a();
    }

    @Override
    public final h_2<jp.pritedor.tour.domain.model.SettingEntry> loadSettingEntry(String pageId) {
        return h_2.a(new LoadPageEmitter(this, pageId));
    }

    @Override
    public final h_2<Boolean> saveSetting(String pageId, String entryKey) {
        return h_2.a(new CheckRecordExistsEmitter(this, pageId, entryKey));
    }

    @Override
    public final h_2<jp.pritedor.tour.domain.model.SettingValue> loadSettingValue(String pageId) {
        return h_2.a(new LoadPageInfoEmitter(this, pageId));
    }

    @Override
    public final h_2<Boolean> hasSetting(String pageId) {
        return h_2.a(new IsPageValidEmitter(this, pageId));
    }
}
