/*
 * Looks up a URL token for the first stored user record and emits it inside a WalkthroughFlag.
 * There are three outcomes: Success with the token, NetworkError when the fetch fails or returns
 * no data, and InternalError when no user record exists.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.domain.model.WalkthroughFlag;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.UrlTokenResponse;
import jp.pritedor.tour.definition.Definitions;

final class ImageUrlSupplier implements SingleOnSubscribe<WalkthroughFlag> {
    private final WalkthroughRepositoryImpl repository;

    ImageUrlSupplier(WalkthroughRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter<WalkthroughFlag> emitter) {
        try {
            HistoryRecord record = repository.store.userQuery().first();
            // Without a stored record there is no id to send, so no request is made.
            if (record != null) {
                ApiResult<UrlTokenResponse> result = repository.fetchToken(record.id);
                // A non-success status and a success without data are both reported as
                // NetworkError, with a null token.
                if (result.status == Definitions.ResultCode.Success && result.data != null) {
                    emitter.onSuccess(new WalkthroughFlag(Definitions.ResultCode.Success, result.data.urlToken));
                } else {
                    emitter.onSuccess(new WalkthroughFlag(Definitions.ResultCode.NetworkError, null));
                }
            } else {
                emitter.onSuccess(new WalkthroughFlag(Definitions.ResultCode.InternalError, null));
            }
        } catch (Exception ex) {
            // Exceptions are forwarded only when emitter.isDisposed() is false.
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(ex);
        }
    }
}
