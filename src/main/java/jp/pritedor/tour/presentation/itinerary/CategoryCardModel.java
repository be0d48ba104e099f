/*
 * Bindable state for one card. It wraps a CategoryItem and keeps a local count, visibility and
 * bitmap. changeCount keeps count within zero and item.maxCount, copies it into item.count, emits
 * an ItemCountChange and fires a property notification. setVisible only notifies. The two subjects
 * are serialized BehaviorSubjects, so a subscriber that joins late still receives the most recent
 * change.
 */
package jp.pritedor.tour.presentation.itinerary;

import android.databinding.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import android.graphics.Bitmap;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class CategoryCardModel extends BasePresenter {
    @Inject
    public CategoryCardModel() {
        // visible starts true, while the other boolean flags keep their false defaults.
        this.visible = true;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
        // super.addOnPropertyChangedCallback runs first, then the same callback is kept in
        // this.callback.
        this.callback = callback;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // notifyPropertyChanged(16) is called every time, even when visible equals the current
        // value.
        this.notifyPropertyChanged(16);
    }

    public int getAlphaColor() {
        // Recomputed from item.backgroundColor on each call, so replacing item changes the result
        // without any notification.
        return AppUtils.colorWithAlpha(this.item.backgroundColor, 0.7d);
    }

    public void changeCount(int change) {
        // Worked example with count 2 and maxCount 3: +1 gives 3 and is applied; +2 gives 4 and is
        // dropped silently; -3 gives -1 and is dropped as well, with no emission or notification.
        if (this.count + change <= this.item.maxCount && this.count + change >= 0) {
            this.count += change;
            // Keeps the wrapped item's count equal to the card's count.
            this.item.count = this.count;
            this.countChanges.onNext(new ItemCountChange(this.count, this.item.goodsId));
            this.notifyPropertyChanged(24);
        }
    }

    public boolean hasText() {
        // hidden takes precedence, so a hidden card reports no text even when item.text is set.
        return !this.hidden && !AppUtils.isNullOrEmpty(this.item.text);
    }

    public final class ItemImageChange {
        public String imageFileName;
        public ArrayList<ImageItem> items;
        public boolean hasItems;

        public ItemImageChange(ArrayList<ImageItem> value) {
            this.items = value;
            this.hasItems = true;
            this.imageFileName = "";
        }

        /**
         * In this variant items stays null, so readers must check hasItems before using items.
         */
        public ItemImageChange(String value) {
            this.imageFileName = value;
            this.hasItems = false;
        }
    }

    public final class ItemCountChange {
        public String goodsId;
        public int count;

        public ItemCountChange(int count, String goodsId) {
            this.count = count;
            this.goodsId = goodsId;
        }
    }

    /**
     * toSerialized makes onNext calls from several threads arrive one at a time, and
     * BehaviorSubject replays the last emitted change to each new subscriber.
     */
    public Subject<ItemCountChange> countChanges = BehaviorSubject.<ItemCountChange>create().toSerialized();
    public Subject<ItemImageChange> imageChanges = BehaviorSubject.<ItemImageChange>create().toSerialized();

    protected CompositeDisposable subscriptions = new CompositeDisposable();
    public int count = 0;
    public boolean changed = false;
    public boolean visible;
    public boolean hidden = false;
    public boolean goodsIdEmpty, expanded;
    public Bitmap bitmap;
    /**
     * Starts as a default CategoryItem whose maxCount is 0, so until a real item is assigned
     * changeCount accepts only a change of 0.
     */
    public CategoryItem item = new CategoryItem();
    private Observable.OnPropertyChangedCallback callback;
}
