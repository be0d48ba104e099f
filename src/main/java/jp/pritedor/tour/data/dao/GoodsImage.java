/*
 * Holds one goods image row for the GoodsImage table that GoodsImageTable maps. The second
 * constructor copies an ImageFile from the concert-stage response and leaves id and
 * imageFileUpdateDateBefore at zero.
 */
package jp.pritedor.tour.data.dao;

import jp.pritedor.tour.data.response.ConcertStageResponse.ImageFile;

public class GoodsImage {
    public long id;

    public String imageFileName;
    public long imageFileUpdateDate;
    public long imageFileUpdateDateBefore;
    public boolean zoomableFlag;
    public String goodsId;
    public int sortOrder;

    public GoodsImage() {
    }

    public GoodsImage(ImageFile imageFile) {
        this.imageFileName = imageFile.imageFileName;
        this.imageFileUpdateDate = imageFile.imageFileUpdateDate;
        this.zoomableFlag = imageFile.zoomableFlag;
        // goodsId is filled from the response's imageFilePath field.
        this.goodsId = imageFile.imageFilePath;
        this.sortOrder = imageFile.sortOrder;
    }
}
