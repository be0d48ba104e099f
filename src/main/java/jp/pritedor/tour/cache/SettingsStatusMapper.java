package jp.pritedor.tour.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.SettingEntry;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Maps a SettingEntry to a Boolean that decides whether checkAndSync refreshes the location
 * status.
 */
final class SettingsStatusMapper implements Consumer {
    private final SingleEmitter<Boolean> emitter;

    SettingsStatusMapper(SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    // Emits true when the entry loaded and its cache is missing or expired
    @Override
    public final void accept(Object state) {
        SingleEmitter<Boolean> emitter = this.emitter;
        // endCheckinTime is compared in seconds. At 5,000,999 ms the current time is 5,000 s, so
        // endCheckinTime 5,000 is still valid and 4,999 is expired.
        emitter.onSuccess(Boolean.valueOf(
                ((SettingEntry) state).result == ResultCode.Success
                && (((SettingEntry) state).cache == null ||
                    ((SettingEntry) state).cache.endCheckinTime < System.currentTimeMillis() / 1000)
        ));
    }
}
