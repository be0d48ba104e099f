package jp.pritedor.tour.presentation.detail2;

import a.a.h.b_2;
import a.a.h.d;
import a.a.h_2;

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

/**
 * Ticket screen state. A detail load and a check-in information load share one counter and success
 * flag, and the result is emitted once both are done.
 */
public final class TicketViewModel extends BasePresenter {
  public boolean enabled = true;
  public boolean ticketFlag;
  public final d<String> loadingState = b_2.<String>d().e();
  public String ticketNumber;
  public String ticketName;
  public String ticketDate;
  private String title;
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

  public final h_2<Definitions.ResultCode> loadTicket(String
      poiId, String lang) {
    return h_2.a((a.a.k<Definitions.ResultCode>) emitter -> {
      // Both observers hold the same arrays. A failure from either one keeps success false.
      final int[] counter = new int[]{0};
      final boolean[] success = new boolean[]{true};

      disposables.a(listRepository.fetchList(poiId, lang)
          .b(a.a.g.a_2.a())
          .a(a.a.a.b.a_2.a())
          .a(new TicketLoadObserver(this, counter, emitter, success), emitter::a));

      disposables.a(
          dataLoader.observe()
              .b(a.a.g.a_2.a())
              .a(a.a.a.b.a_2.a())
              .a(new TicketCheckObserver(this, success, counter, emitter), emitter::a));
    });
  }

  /**
   * The detail half of loadTicket. Both branches count toward limit, so the result is emitted
   * after the second report from either source.
   */
  final void onDetailLoaded(
      int[] counter, int limit, a.a.i observer, boolean[] success, PoiDetail detailResult)
      throws Exception {
    if (detailResult.success) {
      Station schedule = detailResult.station;
      ticketFlag = schedule.presalesFlag;
      notifyPropertyChanged(58);

      setTicketName(DateUtils.format(Long.valueOf(schedule.salesStartTime)));
      setTicketDate(DateUtils.format(schedule.presalesFlag ? schedule.salesEndTime : schedule.openingTime));

      AppInformationRecord data = detailResult.record;
      title = data.title;

      String imageName = data.phoneNumber;
      // Loads when nothing has loaded yet, or for a non-null name that differs from the last one.
      if (loadedImageName == null || imageName != null && !loadedImageName.equals(imageName)) {
        disposables.a(imageRepository.loadResource(Definitions.ImageType.DEFAULT, imageName)
            .b(a.a.g.a_2.a())
            .a(a.a.a.b.a_2.a())
            .a(new TicketImageLoader(this)));
        // The name is recorded when the request starts, not when it succeeds.
        loadedImageName = imageName;
      }

      ++counter[0];
      // The counter equals limit only once. Later values update the fields but emit nothing more.
      if (counter[0] == limit) {
        observer.a(success[0] ? Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
      }
    } else {
      setTicketName("");
      setTicketDate("");
      success[0] = false;
      ++counter[0];
      if (counter[0] == limit) {
        observer.a(success[0] ? Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
      }
    }
  }
}
