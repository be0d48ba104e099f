/*
 * Emits the device's HistoryRecord registration, stamped with app version, OS release, model and
 * Android ID. With no stored record it registers the device through HistoryRepositoryImpl. With a
 * stored record it refreshes the token when forceRefresh is set or the token is null or empty. A
 * non-Success registration status emits HistoryStatus with that status and null data.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import android.os.Build;
import android.provider.Settings;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.HistoryStatus;

final class DeviceInfoTask implements SingleOnSubscribe {
    private final HistoryRepositoryImpl repository;
    /**
     * When true, an existing record's token is refreshed even if one is present.
     */
    private final boolean forceRefresh;

    DeviceInfoTask(HistoryRepositoryImpl repo, boolean refresh) {
        repository = repo;
        forceRefresh = refresh;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Definitions.ResultCode status = Definitions.ResultCode.Success;
        try {
            HistoryRecord existingReg = repository.database.userQuery().valueOrNull();
            if (existingReg == null) {
                HistoryRepositoryImpl.Result regResult = repository.registerDevice();
                status = regResult.status;
                existingReg = regResult.registration;
            } else if (forceRefresh || existingReg.token == null || existingReg.token.isEmpty()) {
                // refreshToken's outcome does not change status, so the existing record is still
                // emitted as Success.
                repository.refreshToken(existingReg);
            }
            if (status == Definitions.ResultCode.Success) {
                // These fields are set on the in-memory record just before it is emitted; nothing
                // in this method writes them back to the database.
                existingReg.appVersion = "1.0.0";
                existingReg.osVersion = "Android" + Build.VERSION.RELEASE;
                existingReg.deviceName = Build.MODEL;
                // Reads the Settings.Secure "android_id" value through the application's content
                // resolver.
                existingReg.deviceId = Settings.Secure.getString(GoodsApplication.getInstance().getContentResolver(), "android_id");
                emitter.onSuccess(new HistoryStatus(Definitions.ResultCode.Success, existingReg));
            } else {
                emitter.onSuccess(new HistoryStatus(status, null));
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
