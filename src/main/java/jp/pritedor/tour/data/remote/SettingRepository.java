package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.SettingEntry;
import jp.pritedor.tour.domain.model.SettingValue;

public interface SettingRepository extends BaseRepository {

    /**
     * hasQrCodeGoods(key, goodsId) checks the goods stored under the QR code of the key's venue;
     * loadSettingValue(key) reads that QR code's id.
     */
    Single<Boolean> hasQrCodeGoods(String key, String goodsId);

    Single<Boolean> hasSetting(String key);

    Single<SettingValue> loadSettingValue(String key);

    Single<SettingEntry> loadSettingEntry(String key);
}
