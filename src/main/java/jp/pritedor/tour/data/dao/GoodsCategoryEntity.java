/*
 * Serializable record for one GoodsCategory row, read and written by GoodsCategoryTable. It can be
 * created empty or copied from a GoodsCategory response object.
 */
package jp.pritedor.tour.data.dao;

import java.io.Serializable;

import jp.pritedor.tour.data.response.ConcertStageResponse.GoodsCategory;

public class GoodsCategoryEntity implements Serializable {
    /**
     * 商品カテゴリーID
     */
    public String goodsCategoryId;
    /**
     * GoodsCategory Name
     */
    public String name;

    /**
     * GoodsCategoryに関連してる画像のファイル名
     */
    public String imageFileName;

    /**
     * GoodsCategoryに関連してる画像が更新された日付
     */
    public long imageFileUpdateDate;

    public long imageFileUpdateDateBefore;

    /**
     * GoodsCategoryに関連しているSalesVenueのID
     */
    public String salesVenueId;

    public GoodsCategoryEntity() {
    }

    /**
     * Copies five fields from the response object. imageFileUpdateDateBefore is not set and stays
     * 0.
     */
    public GoodsCategoryEntity(GoodsCategory goodsCategory) {
        goodsCategoryId = goodsCategory.goodsCategoryId;
        imageFileName = goodsCategory.imageFileName;
        imageFileUpdateDate = goodsCategory.imageUpdateDate;
        name = goodsCategory.name;
        salesVenueId = goodsCategory.localImagePath;
    }
}
