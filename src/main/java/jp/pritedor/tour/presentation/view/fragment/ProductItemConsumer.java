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
     * As passed by bindData, products holds the GoodsCategoryEntity list and variants holds the
     * QrCodeGoods list.
     */
    private final List products;
    private final Map seenCodes;
    private final List variants;
    private final List result;
    private final AppInformationRecord saleInfo;

    ProductItemConsumer(QrCodePagerFragment owner, List products, Map seenCodes, List variants, List result, AppInformationRecord saleInfo) {
        this.owner = owner;
        this.products = products;
        this.seenCodes = seenCodes;
        this.variants = variants;
        this.result = result;
        this.saleInfo = saleInfo;
    }

    @Override
    public final void accept(Object item) {
        Area variant = (Area) item;
        GoodsSelectViewModel target = new GoodsSelectViewModel();

        // A row with a blank category id, or with a category that is not in products, gets no
        // header and is not marked ready.
        if (!AppUtils.isNullOrEmpty(variant.goodsCategoryId)) {
            if (QrCodePagerFragment.findCategory(products, variant.goodsCategoryId) != null) {
                // The first item of each category is preceded by a category header
                if (!seenCodes.containsKey(variant.goodsCategoryId)) {
                    // This class only ever checks whether the key is present; the stored value is
                    // not read here.
                    seenCodes.put(variant.goodsCategoryId, QrCodePagerFragment.findVariantByCode(variants, variant.goodsId));
                    GoodsSelectViewModel header = new GoodsSelectViewModel();
                    header.setCategory(QrCodePagerFragment.findCategory(products, variant.goodsCategoryId));
                    result.add(header);
                }

                target.markReady();
            }
        }

        target.selectVariant(QrCodePagerFragment.findVariantByCode(variants, variant.goodsId), variant);
        // Every row's count changes go to ItemClickConsumer, which updates the owning page's
        // presenter.
        target.changes.subscribe(new ItemClickConsumer(owner));
        target.setColor(saleInfo.imageName);
        result.add(target);
    }
}
