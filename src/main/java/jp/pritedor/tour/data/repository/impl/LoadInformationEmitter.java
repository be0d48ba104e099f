/*
 * Loads up to 30 information entries for a user, preferring a fresh remote fetch over the local
 * table. A remote result is sorted newest first, stored, flagged against the last view time and
 * trimmed. Any exception in that block falls through to the stored rows.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.Collections;
import java.util.List;

import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.data.response.InformationResponse;
import jp.pritedor.tour.definition.Definitions;

final class LoadInformationEmitter implements SingleOnSubscribe {
    private final InformationRepository repository;
    private final String userId;

    LoadInformationEmitter(InformationRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            jp.pritedor.tour.data.response.ApiResult<InformationResponse> apiResult = repository.requestInformation(userId);
            // This flag is set only after a remote result has been emitted, so the fallback below
            // never emits a second value.
            boolean remote = false;
            if (apiResult.status == Definitions.ResultCode.Success && apiResult.data != null) {
                try {
                    List results = Information.fromRows(apiResult.data.informations);
                    // Sorting comes before trimming so that subList keeps the newest entries.
                    Collections.sort(results, InformationDateComparator.byDate);
                    // The full list is stored, not only the 30 that are sent.
                    repository.saveInformations(results);
                    InformationRepository.markItemsViewed(results);
                    if (results.size() > 30) {
                        // With 45 entries, indices 0 to 29 are sent.
                        emitter.onSuccess(new jp.pritedor.tour.domain.model.FavoriteItem(results.subList(0, 30)));
                    } else {
                        emitter.onSuccess(new jp.pritedor.tour.domain.model.FavoriteItem(results));
                    }
                    remote = true;
                } catch (Exception ignored) {
                }
            }
            // Fall back to the newest locally stored entries
            if (!remote) {
                // The database orders and limits this query, so no sort is needed here.
                List<Information> results = repository.database.informationQuery().orderByInsertDateDesc().limit(30L).toList();
                InformationRepository.markItemsViewed(results);
                emitter.onSuccess(new jp.pritedor.tour.domain.model.FavoriteItem(results));
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
