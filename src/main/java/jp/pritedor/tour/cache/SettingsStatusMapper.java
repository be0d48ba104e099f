package jp.pritedor.tour.cache;

import a.a.d.f;
import a.a.i;

import jp.pritedor.tour.domain.model.SettingEntry;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Maps a SettingEntry to a Boolean that decides whether checkAndSync refreshes the location
 * status.
 */
final class SettingsStatusMapper implements f {
    private final i<Boolean> emitter;

    SettingsStatusMapper(i<Boolean> emitter) {
        this.emitter = emitter;
    }

    // Emits true when the entry loaded and its cache is missing or expired
    @Override
    public final void a(Object state) {
        i<Boolean> emitter = this.emitter;
        // endCheckinTime is compared in seconds. At 5,000,999 ms the current time is 5,000 s, so
        // endCheckinTime 5,000 is still valid and 4,999 is expired.
        emitter.a(Boolean.valueOf(
                ((SettingEntry) state).result == ResultCode.Success
                && (((SettingEntry) state).cache == null ||
                    ((SettingEntry) state).cache.endCheckinTime < System.currentTimeMillis() / 1000)
        ));
    }
}
