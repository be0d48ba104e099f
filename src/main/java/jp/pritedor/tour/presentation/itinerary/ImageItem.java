/*
 * Serializable record of one image: its file name, whether it can be zoomed, and the ItemType that
 * tells category images from goods images.
 */
package jp.pritedor.tour.presentation.itinerary;

import java.io.Serializable;

import jp.pritedor.tour.definition.Definitions.ItemType;

public final class ImageItem implements Serializable {
    public ImageItem(String imageFileName, boolean zoomable, ItemType itemType) {
        this.imageFileName = imageFileName;
        this.zoomable = zoomable;
        this.itemType = itemType;
    }

    public String imageFileName;
    public boolean zoomable;
    public ItemType itemType;
}
