package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Map;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

/**
 * Turns one Area into list rows, appended to the shared result list: a category header the first
 * time a category is seen, then one goods row.
 */
final class ProductItemConsumer implements Consumer {
    private final QrCodePagerFragment owner;
    /**
     * As passed by bindData, categories holds the GoodsCategoryEntity list and variants holds the
     * QrCodeGoods list.
     */
    private final List categories;
    private final Map seenCodes;
    private final List variants;
    private final List result;
    private final AppInformationRecord saleInfo;

    ProductItemConsumer(QrCodePagerFragment owner, List categories, Map seenCodes, List variants, List result, AppInformationRecord saleInfo) {
        this.owner = owner;
        this.categories = categories;
        this.seenCodes = seenCodes;
        this.variants = variants;
        this.result = result;
        this.saleInfo = saleInfo;
    }

    @Override
    public final void accept(Object item) {
        Area area = (Area) item;
        GoodsSelectViewModel row = new GoodsSelectViewModel();

        // A row with a blank category id, or with a category that is not in categories, gets no
        // header and is not marked ready.
        if (!AppUtils.isNullOrEmpty(area.goodsCategoryId)) {
            if (QrCodePagerFragment.findCategory(categories, area.goodsCategoryId) != null) {
                // The first item of each category is preceded by a category header
                if (!seenCodes.containsKey(area.goodsCategoryId)) {
                    // This class only ever checks whether the key is present; the stored value is
                    // not read here.
                    seenCodes.put(area.goodsCategoryId, QrCodePagerFragment.findVariantByCode(variants, area.goodsId));
                    GoodsSelectViewModel header = new GoodsSelectViewModel();
                    header.setCategory(QrCodePagerFragment.findCategory(categories, area.goodsCategoryId));
                    result.add(header);
                }

                row.markReady();
            }
        }

        row.selectVariant(QrCodePagerFragment.findVariantByCode(variants, area.goodsId), area);
        // Every row's count changes go to ItemClickConsumer, which updates the owning page's
        // presenter.
        row.changes.subscribe(new ItemClickConsumer(owner));
        row.setColor(saleInfo.imageName);
        result.add(row);
    }
}
