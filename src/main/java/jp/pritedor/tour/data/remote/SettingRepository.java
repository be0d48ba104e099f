package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.SettingEntry;
import jp.pritedor.tour.domain.model.SettingValue;

public interface SettingRepository extends BaseRepository {

    /**
     * saveSetting(key, value) checks a stored setting; loadSettingValue(key) reads its value.
     */
    h_2<Boolean> saveSetting(String key, String value);

    h_2<Boolean> hasSetting(String key);

    h_2<SettingValue> loadSettingValue(String key);

    h_2<SettingEntry> loadSettingEntry(String key);
}
