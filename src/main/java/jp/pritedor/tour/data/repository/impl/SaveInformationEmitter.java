/*
 * Refreshes the stored information entries for a user from the API and reports a result code,
 * without returning the entries. Unlike LoadInformationEmitter, it does not sort, flag or trim,
 * and a failed fetch leaves the stored rows unchanged.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.List;

import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.data.response.InformationResponse;
import jp.pritedor.tour.definition.Definitions;

final class SaveInformationEmitter implements SingleOnSubscribe {
    private final InformationRepository repository;
    private final String userId;

    SaveInformationEmitter(InformationRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    /**
     * On success the fetched entries are saved and Success is sent. Otherwise the API's own status
     * is sent unchanged.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            jp.pritedor.tour.data.response.ApiResult<InformationResponse> apiResult = repository.requestInformation(userId);
            if (apiResult.status == Definitions.ResultCode.Success && apiResult.data != null) {
                // Entries are stored in API order. Readers sort them by insert date in their
                // queries.
                List results = Information.fromRows(apiResult.data.informations);
                repository.saveInformations(results);
                emitter.onSuccess(Definitions.ResultCode.Success);
                return;
            }
            // A Success status with null data also arrives here, so Success is sent even though
            // nothing was stored.
            emitter.onSuccess(apiResult.status);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
