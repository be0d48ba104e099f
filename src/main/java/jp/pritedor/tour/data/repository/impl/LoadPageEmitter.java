package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.SettingEntry;

final class LoadPageEmitter implements SingleOnSubscribe {
    private final LocalPageStore store;
    private final String pageId;

    LoadPageEmitter(LocalPageStore store, String pageId) {
        this.store = store;
        this.pageId = pageId;
    }

    /**
     * The station is not null-checked here. Only thrown exceptions take the error path, and then
     * only when emitter.isDisposed() returns false.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(new SettingEntry(Definitions.ResultCode.Success, store.database.goodsSalesDateQuery().stationIdEq(pageId).valueOrNull()));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
