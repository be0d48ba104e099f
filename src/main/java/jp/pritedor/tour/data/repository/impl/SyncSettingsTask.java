/*
 * Fetches the server's update dates for the saved HistoryRecord and turns them into a
 * HistoryResult. Each changed flag comes from comparing a stored AppInformationEntity date with
 * the server's date; with no stored row, all five flags are true. On success the task also stores
 * the smart-AR flag in shared preferences and rebuilds the dictionary table from the response's
 * contents, keeping each URL's previous updateTimeBefore. A failed or empty response emits
 * HistoryResult with that status and null data, and exceptions go to onError unless the subscriber
 * has disposed.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;

import com.github.gfx.android.orma.Inserter;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.AppInformationEntity;
import jp.pritedor.tour.data.dao.DictionaryDeleteBuilder;
import jp.pritedor.tour.data.dao.DictionaryEntity;
import jp.pritedor.tour.data.dao.DictionaryTable;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.response.ApiResult;
import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.HistoryResult;

final class SyncSettingsTask implements SingleOnSubscribe {
    private final HistoryRepositoryImpl repository;
    /**
     * Stored registration passed to fetchUpdateInformation to build the request.
     */
    private final HistoryRecord settings;

    SyncSettingsTask(HistoryRepositoryImpl repo, HistoryRecord saved) {
        repository = repo;
        settings = saved;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            ApiResult<UpdateDatesResponse> apiResult = repository.fetchUpdateInformation(settings);
            if (apiResult.status == Definitions.ResultCode.Success && apiResult.data != null) {
                UpdateDatesResponse resp = apiResult.data;
                HistoryResult result = new HistoryResult(Definitions.ResultCode.Success, resp);
                AppInformationEntity existing = repository.database.appInformationQuery().valueOrNull();
                if (existing != null) {
                    // A flag is true only when the server's date is strictly later. For example,
                    // stored 100 and server 120 gives true, while 120 and 120 gives false.
                    result.appVersionChanged = existing.appVersionUpdateDate < resp.appVersionUpdateDate;
                    result.qaChanged = existing.qaUpdateDate < resp.qaUpdateDate;
                    // Groups five dates, and any one of them being newer on the server sets
                    // dataChanged; SaveUserDataTask stores these same five.
                    result.dataChanged = existing.categoryUpdateDate < resp.categoryUpdateDate ||
                            existing.concertUpdateDate < resp.concertUpdateDate ||
                            existing.goodsUpdateDate < resp.goodsUpdateDate ||
                            existing.salesScheduleUpdateDate < resp.salesScheduleUpdateDate ||
                            existing.salesVenueUpdateDate < resp.salesVenueUpdateDate;
                    result.informationChanged = existing.informationUpdateDate < resp.informationUpdateDate;
                    result.manualChanged = existing.manualUpdateDate < resp.manualUpdateDate;
                } else {
                    result.appVersionChanged = true;
                    result.qaChanged = true;
                    result.dataChanged = true;
                    result.informationChanged = true;
                    result.manualChanged = true;
                }
                // Written with apply(), so a later SmartArFlagTask read sees the new value from
                // memory right away.
                boolean arEnabled = resp.isEnableSmartAr;
                GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                        .edit().putBoolean("show_smart_ar_key", arEnabled).apply();
                List<UpdateDatesResponse.ContentItem> items = resp.contents;
                List<DictionaryEntity> current = repository.database.dictionaryQuery().toList();
                // Existing rows are indexed by url before the delete, because their
                // updateTimeBefore values are gone once the table is cleared. If two rows share a
                // url, the later one in the list wins.
                Map<String, DictionaryEntity> cache = new HashMap<>();
                for (DictionaryEntity e : current) {
                    cache.put(e.url, e);
                }
                // Rebuild the dictionary list, carrying over each entry's previous update time
                AppDatabase db = repository.database;
                // Deletes every dictionary row, so a url missing from the response is dropped from
                // the table.
                new DictionaryDeleteBuilder(db.database, DictionaryTable.INSTANCE).execute();
                for (UpdateDatesResponse.ContentItem i : items) {
                    String url = i.downloadUrlForApp;
                    // dictionaryUpdateDate arrives as a string and is parsed to a long. A
                    // non-numeric value throws NumberFormatException, and the subscriber receives
                    // onError.
                    DictionaryEntity newEntry = new DictionaryEntity(url, Long.parseLong(i.dictionaryUpdateDate));
                    if (cache.containsKey(url)) {
                        // A url seen before keeps its old updateTimeBefore; a new url keeps
                        // whatever the DictionaryEntity constructor sets.
                        newEntry.updateTimeBefore = cache.get(url).updateTimeBefore;
                    }
                    AppDatabase insertDb = repository.database;
                    new Inserter<>(insertDb.database, DictionaryTable.INSTANCE).execute(newEntry);
                }
                emitter.onSuccess(result);
            } else {
                emitter.onSuccess(new HistoryResult(apiResult.status, null));
            }
        } catch (Exception ex) {
            if (!emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }
}
