/*
 * Dispatches content events from the goods list by type index. Image events open an image dialog,
 * and description events open a text modal for the matching goods selection. Every other type
 * updates a goods count. Each dialog is stored on the activity and recreated only when none exists
 * or the stored one is not showing, so repeated events do not stack dialogs.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import jp.pritedor.tour.event.ContentEvent;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.presentation.itinerary.ImageItem;
import jp.pritedor.tour.presentation.view.fragment.ImageDialogFragment;
import jp.pritedor.tour.presentation.view.fragment.QrCodeModalDialogFragment;

final class ProductInfoConsumer implements Consumer {
    private final GoodsListActivity activity;

    ProductInfoConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        ContentEvent event = (ContentEvent) object;
        int type = event.type.index;
        if (type == ContentEvent.ContentType.IMAGE.index) {
            ArrayList<ImageItem> items = event.items;
            if (activity.imageDialog == null || !activity.imageDialog.isShown) {
                activity.imageDialog = ImageDialogFragment.newInstance(items);
                activity.imageDialog.show(activity.getSupportFragmentManager(), "");
            }
        } else if (type == ContentEvent.ContentType.DESCRIPTION.index) {
            // blockingFirst throws NoSuchElementException when no selection matches the event, so
            // a description event must refer to goods present in goodsSelections.
            Area selection = Observable.fromArray(activity.goodsSelections.toArray(new Area[0]))
                    .filter((Predicate<Area>) area -> GoodsListActivity.isEventGoodsMatch(event, area)).blockingFirst();
            String description = selection.description;
            if (activity.descriptionDialog == null || !activity.descriptionDialog.showing) {
                // The concert stage supplies the image and thumbnail names, and imageMode is
                // cleared before show so the modal opens with text content.
                activity.descriptionDialog = QrCodeModalDialogFragment.newInstance("Text", description, activity.concertStage.imageName, activity.concertStage.thumbnailName);
                activity.descriptionDialog.imageMode = false;
                activity.descriptionDialog.show(activity.getSupportFragmentManager(), "");
            }
        } else {
            // Any type other than IMAGE and DESCRIPTION lands here and applies the event's text
            // and count to the goods counts.
            activity.updateGoodsCount(event.text, event.count);
        }
    }
}
