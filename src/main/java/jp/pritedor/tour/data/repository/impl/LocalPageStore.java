/*
 * Answers page questions from local tables, matching a page id as a station id. Each method wraps
 * its own emitter in Single.create, so no query runs until subscription, and each subscription
 * reads the database again.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class LocalPageStore implements jp.pritedor.tour.data.remote.SettingRepository {
    /**
     * Package-visible so that the emitters read through it.
     */
    jp.pritedor.tour.data.dao.AppDatabase database;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public LocalPageStore(jp.pritedor.tour.data.dao.AppDatabase database) {
        this.database = database;
    }

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public final Single<jp.pritedor.tour.domain.model.SettingEntry> loadSettingEntry(String pageId) {
        return Single.create(new LoadPageEmitter(this, pageId));
    }

    /**
     * Errors are reported as false, never as an error signal.
     */
    @Override
    public final Single<Boolean> hasQrCodeGoods(String pageId, String goodsId) {
        return Single.create(new CheckRecordExistsEmitter(this, pageId, goodsId));
    }

    @Override
    public final Single<jp.pritedor.tour.domain.model.SettingValue> loadSettingValue(String pageId) {
        return Single.create(new LoadPageInfoEmitter(this, pageId));
    }

    @Override
    public final Single<Boolean> hasSetting(String pageId) {
        return Single.create(new IsPageValidEmitter(this, pageId));
    }
}
