/*
 * Bindable state for picking one goods variant and its quantity. selectVariant loads the variant
 * and its area. changeCount keeps the count within the area's purchase limit and publishes each
 * accepted change on changes. setCategory, markReady and setColor update display state.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.presentation.base.BasePresenter;

public final class GoodsSelectViewModel extends BasePresenter {
  public boolean active = false, categoryChanged = false, ready = false;
  public boolean showPrice, edited;
  public int count = 0;
  public int selectionIndex;
  public QrCodeGoods variant;
  public String color;
  public GoodsCategoryEntity category;
  public Area area;
  /**
   * A serialized BehaviorSubject, so new subscribers first receive the latest CountChange and
   * onNext may be called from several threads.
   */
  public Subject<CountChange> changes = BehaviorSubject.<CountChange>create().toSerialized();

  @Inject
  public GoodsSelectViewModel() {
  }

  public final void setColor(String color) {
    this.color = color;
    notifyPropertyChanged(76);
  }

  public final void selectVariant(QrCodeGoods variant, Area area) {
    this.variant = variant;
    this.area = area;

    // A null variant resets the count to 0, and any new selection clears categoryChanged.
    count = variant != null ? variant.count : 0;
    categoryChanged = false;

    notifyChange();
  }

  public final void setCategory(GoodsCategoryEntity category) {
    categoryChanged = true;
    this.category = category;
    notifyChange();
  }

  public final void markReady() {
    ready = true;
    notifyChange();
  }

  public final void changeCount(int change) {
    // The new count must stay within 0..area.purchaseLimit, and area and variant must be set.
    // Example: with count 3 and purchaseLimit 3, +1 is ignored and nothing is published.
    if (count + change <= area.purchaseLimit && count + change >= 0) {
      count += change;
      edited = true;
      changes.onNext(new CountChange(count, area.goodsId));
    }

    // Notified even when the change was rejected, so views re-read the unchanged count.
    notifyChange();
  }

  public final boolean isPurchasable() {
    // With no area selected the goods count as not purchasable.
    return area == null ? false : !area.soldoutFlag;
  }

  public final class CountChange {
    public int count;
    public String goodsId;

    public CountChange(int count, String goodsId) {
      this.count = count;
      this.goodsId = goodsId;
    }
  }
}
