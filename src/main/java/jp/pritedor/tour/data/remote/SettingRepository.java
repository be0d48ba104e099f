package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.SettingEntry;
import jp.pritedor.tour.domain.model.SettingValue;

public interface SettingRepository extends BaseRepository {

    /**
     * saveSetting(key, value) checks a stored setting; loadSettingValue(key) reads its value.
     */
    Single<Boolean> saveSetting(String key, String value);

    Single<Boolean> hasSetting(String key);

    Single<SettingValue> loadSettingValue(String key);

    Single<SettingEntry> loadSettingEntry(String key);
}
