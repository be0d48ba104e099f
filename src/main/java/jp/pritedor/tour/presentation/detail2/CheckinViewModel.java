/*
 * View model for a tour check-in screen. loadCheckin runs two loads in parallel, joined through
 * one Flags object: the tour list (title, date range, check-in windows, ticket image) and the
 * information stream handled by CheckinInfoObserver. It emits true only if both succeed.
 * updateCheckinState then reads the stored windows, latest sales date and information to set
 * visibility, button state and messages, so it gives meaningful results only after loadCheckin has
 * emitted. Each setter stores its field and reports the change through notifyPropertyChanged.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.cache.TourDataLoader;
import jp.pritedor.tour.domain.model.TourListResult;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

public final class CheckinViewModel extends BasePresenter {
  /**
   * Set by CheckinInfoObserver; null after a failed or empty info request, which makes
   * updateCheckinState clear the start text and keep the view visible.
   */
  Information information;
  /**
   * Name of the image currently shown, set only after a successful image load and used to skip
   * reloading the same image.
   */
  String loadedImageName;
  public String checkinStartText;
  public String ticketTitle;
  public String checkinMessage;
  public String dateRange;
  public Bitmap ticketImage;
  public boolean visible = true;
  public boolean checkinEnabled;

  /**
   * Largest station salesDate from the last successful load, -1 when that load had no stations,
   * and 0 before any load.
   */
  private long latestExpiry;
  /**
   * Parallel arrays of check-in windows, one entry per station, compared against the current time
   * in seconds; empty until a load succeeds.
   */
  private long[] startTimes = new long[0];
  private long[] endTimes = new long[0];

  private TourDataLoader dataLoader;
  private ResourceCache imageRepository;

  @Inject
  public CheckinViewModel(TourDataLoader dataLoader, ResourceCache imageCache) {
    this.dataLoader = dataLoader;
    imageRepository = imageCache;
    disposables.add(dataLoader);
    disposables.add(imageCache);
  }

  private void setCheckinEnabled(boolean checkinEnabled) {
    this.checkinEnabled = checkinEnabled;
    notifyPropertyChanged(67);
  }

  private void setVisible(boolean visible) {
    this.visible = visible;
    notifyPropertyChanged(41);
  }

  private void setCheckinMessage(String checkinMessage) {
    this.checkinMessage = checkinMessage;
    notifyPropertyChanged(28);
  }

  private void setCheckinStartText(String startText) {
    this.checkinStartText = startText;
    notifyPropertyChanged(42);
  }

  private void setTicketTitle(String title) {
    ticketTitle = title;
    notifyPropertyChanged(83);
  }

  private void setDateRange(String dateRange) {
    this.dateRange = dateRange;
    notifyPropertyChanged(20);
  }

  public final void setImage(Bitmap image) {
    ticketImage = image;
    notifyPropertyChanged(8);
  }

  public final Single<Boolean> loadCheckin() {
    // Each subscription gets a fresh Flags, so repeated calls do not share completion state. Both
    // inner subscriptions deliver on the main thread, so the flags are only touched there.
    return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
      final Flags flags = new Flags();
      disposables.add(dataLoader.repository.loadTourList()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe((Consumer<TourListResult>) tourDetail -> {
            if (tourDetail.success) {
              AppInformationRecord record = tourDetail.record;
              setTicketTitle(record.subtitle);

              long start = record.startTime;
              long end = record.endTime;

              Date startDate = DateUtils.toDate(start);
              Date endDate = DateUtils.toDate(end);

              // Each end renders as unpadded month and day, a dot and an English weekday
              // abbreviation, such as 3.5Tue, in the Japan time zone whatever the device zone; the
              // joined range is then lowercased to e.g. 3.5tue - 3.7thu.
              SimpleDateFormat fmt = new SimpleDateFormat("M.dEEE", Locale.ENGLISH);
              fmt.setTimeZone(TimeZone.getTimeZone("Japan"));

              setDateRange((fmt.format(startDate) + " - " + fmt.format(endDate)).toLowerCase());

              List<Station> schedules = tourDetail.stations;
              startTimes = new long[schedules.size()];
              endTimes = new long[schedules.size()];

              // Starting at -1 means any nonnegative salesDate replaces it; with no stations it
              // stays -1.
              latestExpiry = -1;
              for (int i = 0; i < schedules.size(); i++) {
                startTimes[i] = schedules.get(i).startCheckinTime;
                endTimes[i] = schedules.get(i).endCheckinTime;
                if (latestExpiry < schedules.get(i).salesDate)
                  latestExpiry = schedules.get(i).salesDate;
              }

              String imageName = record.venueName;
              // Requests the image when none has been shown yet or the name changed to another
              // non-null value. Example: with "a" shown, "b" reloads, while "a" or null does not.
              if (loadedImageName == null || imageName != null && !loadedImageName.equals(imageName)) {
                disposables.add(imageRepository.loadResource(Definitions.ImageType.DEFAULT, imageName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckinImageObserver(this, imageName)));
              }
            } else {
              // On failure the title, date range and image are cleared, but windows and
              // latestExpiry from an earlier successful load are kept.
              setTicketTitle("");
              setDateRange("");
              setImage(null);
            }
            flags.firstLoaded = true;
            flags.firstSuccess = tourDetail.success;
            if (flags.bothLoaded()) {
              // A Single emitter delivers only its first result, so later emissions from either
              // source update fields without re-emitting.
              emitter.onSuccess(flags.bothSucceeded());
            }
          }));
      // The information half of the join; CheckinInfoObserver shares the same flags and emitter.
      disposables.add(dataLoader.observe()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CheckinInfoObserver(this, flags, emitter)));
    });
  }

  public final void updateCheckinState() {
    // Seconds since the epoch, the scale the window check below uses; the expiry check uses
    // DateUtils.serverTime instead.
    final long currentTime = System.currentTimeMillis() / 1000;
    final long serverTime = DateUtils.serverTime();

    // While DateUtils.endOfDay of the latest salesDate is not before server time, visibility
    // follows whether information was loaded and the button follows the windows; otherwise
    // check-in is disabled and the expired text is shown.
    if (DateUtils.endOfDay(latestExpiry) >= serverTime) {
      if (information != null) {
        setCheckinStartText(information.message);
        setVisible(false);
      } else {
        setCheckinStartText("");
        setVisible(true);
      }

      boolean matchRange = false;
      for (int i = 0; i < startTimes.length; ++i) {
        long startTime = startTimes[i];
        long endTime = endTimes[i];
        // Bounds are inclusive: with a window 100..200, a current time of 200 still enables
        // check-in. Empty arrays never match.
        if (currentTime >= startTime && currentTime <= endTime) {
          matchRange = true;
          break;
        }
      }

      if (matchRange) {
        setCheckinEnabled(true);
        setCheckinMessage(GoodsApplication.getInstance().getResources().getString(R.string.match_checkin_time_text));
      } else {
        setCheckinEnabled(false);
        setCheckinMessage(GoodsApplication.getInstance().getResources().getString(R.string.unmatch_checkin_time_text));
      }
    } else {
      setCheckinEnabled(false);
      setCheckinStartText(GoodsApplication.getInstance().getResources().getString(R.string.expired_concert_text));
      setVisible(false);
    }
  }

  // Tracks completion and success of the two parallel loads.
  static final class Flags {
    boolean secondLoaded = false;
    boolean firstLoaded = false;
    boolean secondSuccess = false;
    boolean firstSuccess = false;

    public final boolean bothLoaded() {
      return secondLoaded && firstLoaded;
    }

    public final boolean bothSucceeded() {
      return secondSuccess && firstSuccess;
    }
  }
}
