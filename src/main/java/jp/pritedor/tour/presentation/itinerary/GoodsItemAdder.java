package jp.pritedor.tour.presentation.itinerary;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions.ItemType;

final class GoodsItemAdder implements Consumer {
    GoodsItemAdder(CategoryItem categoryItem, Area area) {
        item = categoryItem;
        this.area = area;
    }

    @Override
    public void accept(Object obj) {
        // The type is CategoryGoods when area.goodsCategoryId is non-empty and NonCategoryGoods
        // when it is null or empty. The cast assumes every element is a GoodsImage.
        item.images.add(new ImageItem(((GoodsImage) obj).imageFileName, ((GoodsImage) obj).zoomableFlag, AppUtils.isNullOrEmpty(area.goodsCategoryId) ? ItemType.NonCategoryGoods : ItemType.CategoryGoods));
    }

    final private CategoryItem item;
    final private Area area;
}
