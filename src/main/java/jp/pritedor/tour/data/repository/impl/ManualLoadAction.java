/*
 * Single source behind ManualRepository.loadContentState that prefers the cached manual file,
 * falls back to the bundled asset, and records in ContentState which of the two was used.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.data.dao.Catalog;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.domain.model.ContentState;

final class ManualLoadAction implements SingleOnSubscribe {

    private final ManualRepository repository;

    ManualLoadAction(ManualRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        try {
            // A missing, unreadable or invalid file gives null here, which triggers the asset
            // fallback; the asset copy is not validated and may itself be null.
            Catalog manual = ManualRepository.loadManualFromFile();
            boolean isAsset = false;
            if (manual == null) {
                isAsset = true;
                manual = ManualRepository.loadManualFromAssets();
            }
            ContentState response = new ContentState(ResultCode.Success, manual, isAsset);
            callback.onSuccess(response);
        } catch (Exception t) {
            if (!callback.isDisposed()) {
                callback.onError(t);
            }
        }
    }
}
