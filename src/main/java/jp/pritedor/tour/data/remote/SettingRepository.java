package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.SettingEntry;
import jp.pritedor.tour.domain.model.SettingValue;

public interface SettingRepository extends BaseRepository {

    /**
     * a(key, value) and a(key) share a name; the number of arguments alone decides which one runs.
     */
    h_2<Boolean> a(String key, String value);

    h_2<Boolean> c(String key);

    h_2<SettingValue> a(String key);

    h_2<SettingEntry> b(String key);
}
