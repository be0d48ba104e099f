/*
 * Loads one item's detail and its image for a detail screen. loadDetail fetches the detail on the
 * io scheduler and fills the bindable title, availability and time texts on the main thread. It
 * then chains an image load whose ImageLoadObserver completes the caller's emitter. A failed
 * detail completes it with InternalError, a failed image status with NetworkError, and an error
 * thrown by either stream goes to onError.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Bitmap;

import javax.inject.Inject;

import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

public final class ItemDetailViewModel extends BasePresenter {
  private ListPresenter detailRepository;
  private ResourceCache imageRepository;
  public Bitmap image;
  public String title;
  public boolean available;
  public String startTime;
  public String endTime;
  /**
   * End of check-in for the station from the last successful load.
   */
  private long validUntil;

  @Inject
  public ItemDetailViewModel(ListPresenter detailCache, ResourceCache imageCache) {
    detailRepository = detailCache;
    imageRepository = imageCache;
    disposables.add(detailCache);
    disposables.add(imageCache);
  }

  public final void loadDetail(
      String venueId, String scheduleId, final SingleEmitter observer)
      throws Exception {

    // The emitter is completed by this chain, so it must stay unused by the caller until then.
    disposables.add(detailRepository.loadPoiDetail(venueId, scheduleId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(detailResult -> {
          if (detailResult.success) {
            title = detailResult.detail.name;
            notifyPropertyChanged(61);

            Station schedule = detailResult.station;
            available = schedule.presalesFlag;
            notifyPropertyChanged(58);

            setStartTime(DateUtils.format(Long.valueOf(schedule.salesStartTime)));
            // Presale stations end at salesEndTime; others show openingTime as the end text.
            setEndTime(DateUtils.format(schedule.presalesFlag ? schedule.salesEndTime : schedule.openingTime));
            validUntil = schedule.endCheckinTime;

            String imageName = detailResult.record.address;
            disposables.add(imageRepository.loadResource(Definitions.ImageType.DEFAULT, imageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadObserver(this, observer), observer::onError));
          } else {
            // On failure the title, availability and image keep their previous values; only the
            // two time texts are cleared.
            setStartTime("");
            setEndTime("");
            observer.onSuccess(Definitions.ResultCode.InternalError);
          }
        }, observer::onError));
  }

  private void setStartTime(String startTime) {
    this.startTime = startTime;
    notifyPropertyChanged(73);
  }

  private void setEndTime(String endTime) {
    this.endTime = endTime;
    notifyPropertyChanged(26);
  }
}
