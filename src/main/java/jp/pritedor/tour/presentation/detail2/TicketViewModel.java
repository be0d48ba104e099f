/*
 * View model for a ticket screen. loadTicket runs two loads in parallel that share a one-element
 * counter and success flag: the place detail, handled by onDetailLoaded, and the dataLoader
 * stream, handled by TicketCheckObserver. Whichever finishes second emits Success or
 * InternalError. A successful detail also triggers an image load whose file path is pushed on
 * loadingState. Setters store bindable fields and report the change through notifyPropertyChanged.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.cache.ListPresenter;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.TourDataLoader;
import jp.pritedor.tour.domain.model.PoiDetail;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

public final class TicketViewModel extends BasePresenter {
  public boolean enabled = true;
  public boolean ticketFlag;
  /**
   * Publishes image file paths; subscribers attached after an emission miss it.
   */
  public final Subject<String> loadingState = PublishSubject.<String>create().toSerialized();
  public String ticketNumber;
  public String ticketName;
  public String ticketDate;
  private String title;
  /**
   * Set as soon as an image request is made, not when it succeeds, so a name is requested only
   * once while it stays the same.
   */
  private String loadedImageName;
  private TourDataLoader dataLoader;
  private ResourceCache imageRepository;
  private ListPresenter listRepository;

  @Inject
  public TicketViewModel(TourDataLoader dataLoader, ListPresenter detailRepository,
      ResourceCache imageCache) {
    this.dataLoader = dataLoader;
    imageRepository = imageCache;
    listRepository = detailRepository;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    notifyPropertyChanged(41);
  }

  private void setTicketName(String title) {
    ticketName = title;
    notifyPropertyChanged(73);
  }

  public final void setTicketNumber(String code) {
    ticketNumber = code;
    notifyPropertyChanged(42);
  }

  private void setTicketDate(String time) {
    ticketDate = time;
    notifyPropertyChanged(26);
  }

  public final Single<Definitions.ResultCode> loadTicket(String
      venueId, String scheduleId) {
    return Single.create((SingleOnSubscribe<Definitions.ResultCode>) emitter -> {
      final int[] counter = new int[]{0};
      // Created per subscription, so repeated loadTicket calls keep separate join state; both
      // streams observe on the main thread, so these arrays are only touched there.
      final boolean[] success = new boolean[]{true};

      disposables.add(listRepository.loadPoiDetail(venueId, scheduleId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new TicketLoadObserver(this, counter, emitter, success), emitter::onError));

      disposables.add(
          dataLoader.observe()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new TicketCheckObserver(this, success, counter, emitter), emitter::onError));
    });
  }

  /**
   * Called on the main thread by TicketLoadObserver, where limit is the number of loads to wait
   * for before emitting.
   */
  final void onDetailLoaded(
      int[] counter, int limit, SingleEmitter observer, boolean[] success, PoiDetail detailResult)
      throws Exception {
    if (detailResult.success) {
      Station schedule = detailResult.station;
      ticketFlag = schedule.presalesFlag;
      notifyPropertyChanged(58);

      setTicketName(DateUtils.format(Long.valueOf(schedule.salesStartTime)));
      // Presale stations show salesEndTime, others openingTime.
      setTicketDate(DateUtils.format(schedule.presalesFlag ? schedule.salesEndTime : schedule.openingTime));

      AppInformationRecord data = detailResult.record;
      title = data.title;

      String imageName = data.phoneNumber;
      // Requests the image on first load or when the name changes to another non-null value.
      // Example: after "a", a new "a" or null is skipped.
      if (loadedImageName == null || imageName != null && !loadedImageName.equals(imageName)) {
        disposables.add(imageRepository.loadResource(Definitions.ImageType.DEFAULT, imageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TicketImageLoader(this)));
        loadedImageName = imageName;
      }

      ++counter[0];
      if (counter[0] == limit) {
        observer.onSuccess(success[0] ? Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
      }
    } else {
      setTicketName("");
      setTicketDate("");
      // A failed detail forces the joint result to InternalError even if the other load succeeded.
      success[0] = false;
      ++counter[0];
      if (counter[0] == limit) {
        observer.onSuccess(success[0] ? Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
      }
    }
  }
}
