/*
 * Copies a goods master record into a serializable row. The no-argument constructor leaves every
 * field at its default. The GoodsMaster constructor copies each field one to one except
 * salesVenueId, which comes from goodsCategoryName.
 */
package jp.pritedor.tour.data.dao;

import java.io.Serializable;

import jp.pritedor.tour.data.response.ConcertStageResponse.GoodsMaster;

/**
 * One Goods row.
 */
public class Area implements Serializable {
    public String goodsId;

    public String name;
    public int price;
    public String goodsCategoryId;
    public String description;
    public int sortOrderParent;
    public int sortOrderChild;
    public int purchaseLimit;
    public String shortGoodsId;
    public boolean soldoutFlag;
    public boolean smartArFlag;
    public String salesVenueId;

    public Area() {
    }

    /**
     * The caller puts the venue id into goodsCategoryName before this copies it into salesVenueId.
     */
    public Area(GoodsMaster goods) {
        this.goodsId = goods.goodsId;
        this.name = goods.name;
        this.price = goods.price;
        this.goodsCategoryId = goods.goodsCategoryId;
        this.description = goods.description;
        this.sortOrderParent = goods.sortOrderParent;
        this.sortOrderChild = goods.sortOrderChild;
        this.purchaseLimit = goods.purchaseLimit;
        this.shortGoodsId = goods.shortGoodsId;
        this.soldoutFlag = goods.soldoutFlag;
        this.smartArFlag = goods.smartArFlag;
        // Area has no category-name field of its own; goodsCategoryName is read only as the venue
        // id.
        this.salesVenueId = goods.goodsCategoryName;
    }
}
