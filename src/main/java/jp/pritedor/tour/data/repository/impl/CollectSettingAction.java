package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Consumer;
import java.util.List;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;

final class CollectSettingAction implements Consumer {
    private final ProductRepository repository;
    private final Boolean[] modified;
    private final List areas;

    CollectSettingAction(ProductRepository repository, Boolean[] modified, List areas) {
        this.repository = repository;
        this.modified = modified;
        this.areas = areas;
    }

    @Override
    public final void accept(Object value) {
        QrCodeGoods saved = (QrCodeGoods) value;
        // Goods whose area is not found are skipped. A sold-out area sets modified and
        // qrCodeGoodsDelete deletes its goods row, yet that area is still added to areas.
        Area area = repository.database.goodsQuery().whereGoodsId(saved.goodsId).valueOrNull();
        if (area != null) {
            if (area.soldoutFlag) {
                modified[0] = true;
                repository.database.qrCodeGoodsDelete().whereId(saved.id)
                        .execute();
            }
            areas.add(area);
        }
    }
}
