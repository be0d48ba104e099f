/*
 * Bindable card state for one goods entry, backed by a CategoryItem. changeCount keeps count
 * within 0 and item.maxCount, mirrors it into item.count, emits a CountChange and notifies. The
 * visibility helpers combine item.enabled, the parity of index and whether a first image has a
 * file name. countChanges and imageChanges replay their last value to new subscribers; messages
 * does not.
 */
package jp.pritedor.tour.presentation.itinerary;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import android.graphics.Bitmap;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class GoodsCardModel extends BasePresenter {
    @Inject
    public GoodsCardModel() {}

    public final boolean isEnabled() {
        // Unboxes item.enabled, so it relies on that Boolean not being null.
        return this.item.enabled.booleanValue();
    }

    public final class ImageChange {
        public ArrayList<ImageItem> items;

        public ImageChange(ArrayList<ImageItem> items) {
            this.items = items;
        }
    }

    public final int getAlphaColor() {
        return AppUtils.colorWithAlpha(this.item.backgroundColor, 0.7d);
    }

    public final boolean isFlagged() {
        return this.item.flag.booleanValue();
    }

    public final class CountChange {
        public int count;
        public String goodsId;

        public CountChange(int count, String goodsId) {
            this.count = count;
            this.goodsId = goodsId;
        }
    }

    public final boolean hasFirstImage() {
        // Each check guards the next one: a null item, a null or empty images list, then a null or
        // empty first file name all give false.
        return this.item != null && this.item.images != null && this.item.images.size() > 0 && this.item.images.get(0).imageFileName != null && !this.item.images.get(0).imageFileName.isEmpty();
    }

    public final void changeCount(int change) {
        // Example with count 0 and maxCount 5: -1 would give -1 and is ignored; +5 gives 5 and is
        // applied; another +1 would give 6 and is ignored.
        if (this.count + change >= 0 && this.count + change <= this.item.maxCount) {
            this.count += change;
            this.item.count = this.count;
            this.countChanges.onNext(new CountChange(this.count, this.item.goodsId));
            this.notifyPropertyChanged(24);
        }
    }

    public final boolean hasEvenIndex() {
        // Java's % keeps the sign, so index -2 counts as even (remainder 0) and -3 as odd
        // (remainder -1).
        return this.index % 2 == 0;
    }

    /**
     * Disabled cards show controls on neither side; enabled cards show them on the left when index
     * is even and on the right when it is odd.
     */
    public final boolean showsLeftControls() {
        return isEnabled() && hasEvenIndex();
    }

    public final boolean showsRightControls() {
        return isEnabled() && !hasEvenIndex();
    }

    public final boolean showsImageFrame() {
        return hasFirstImage();
    }

    public Subject<CountChange> countChanges = BehaviorSubject.<CountChange>create().toSerialized();
    public Subject<ImageChange> imageChanges = BehaviorSubject.<ImageChange>create().toSerialized();
    /**
     * A PublishSubject keeps no last value, so only subscribers present at the time of emission
     * receive a message.
     */
    public final Subject<String> messages = PublishSubject.<String>create().toSerialized();
    public int count = 0;
    public int index = 0;
    public CategoryItem item = new CategoryItem();
    public Bitmap bitmap;

    /**
     * Unlike the category card model, there is no hidden flag here, and the result is boxed.
     */
    public final Boolean hasText() {
        return Boolean.valueOf(!AppUtils.isNullOrEmpty(this.item.text));
    }
}
