/*
 * Data holder for one list entry, built either from a goods category entity or from an Area with
 * its goods images. The category form gets one image, empty goodsId and text, zero counts and
 * false flags. The Area form copies goods fields and fills images through a synchronous Rx chain
 * that sorts the images and hands each one to GoodsItemAdder. Both forms take backgroundColor from
 * the record's imageName and textColor from its thumbnailName.
 */
package jp.pritedor.tour.presentation.itinerary;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions.ItemType;

public final class CategoryItem {
    public CategoryItem() {
    }

    public CategoryItem(GoodsCategoryEntity goods, int position, AppInformationRecord appInformation) {
         this.goodsId = "";
         this.categoryId = goods.goodsCategoryId;
         // Holds a single non-zoomable image tagged Category. It is copied into a new ArrayList
         // because the list from Arrays.asList is fixed-size and could not be added to later.
         this.images = new ArrayList<>(Arrays.asList(new ImageItem(goods.imageFileName, false, ItemType.Category)));
         this.flag = false;
         this.text = "";
         this.enabled = false;
         this.name = goods.name;
         this.position = position;
         this.count = 0;
         this.maxCount = 0;
         this.backgroundColor = appInformation.imageName;
         this.textColor = appInformation.thumbnailName;
         this.soldOut = false;
    }

    public CategoryItem(Area area, AppInformationRecord appInformationRecord, List<GoodsImage> images) {
         this.goodsId = area.goodsId;
         this.categoryId = "";

        // With no scheduler, fromArray and subscribe run on the calling thread, so images is
        // filled from the initializer-created list before the next line runs. The order follows
        // AppUtils.variantComparator, and an empty images list adds nothing.
        Observable.fromArray(images.toArray(new GoodsImage[0])).sorted(AppUtils.variantComparator).subscribe(new GoodsItemAdder(this, area));

         this.flag = area.smartArFlag;
         this.text = area.description;
         // enabled is the inverse of soldoutFlag, while soldOut is set to false in both
         // constructors.
         this.enabled = !area.soldoutFlag;
         this.name = area.name;

         this.position = area.sortOrderParent;
         this.count = 0;
         // purchaseLimit becomes the upper bound that the card models' changeCount enforces.
         this.maxCount = area.purchaseLimit;

         this.backgroundColor = appInformationRecord.imageName;
         this.textColor = appInformationRecord.thumbnailName;

         this.soldOut = false;
    }


     public String goodsId = "";
     public String categoryId = "";
     public List<ImageItem> images = new ArrayList<>();
     public Boolean flag = false;
     /**
      * Package-private, so the card models in this package can read it.
      */
     String text = "";
     public Boolean enabled = false;
     public String name = "";

     public int position = 0;
     public int count = 0;
     /**
      * Also package-private; it bounds count in changeCount.
      */
     int maxCount = 0;

    public String backgroundColor = "#000000";
    private String textColor = "#FFFFFF";

     public Boolean soldOut = false;
     public boolean expanded;
}
