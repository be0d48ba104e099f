/*
 * Row model for a performance-time list. The no-arg constructor makes a location header row; the
 * other makes a performance row with a title, date, sort data and one initial time. getTitle and
 * getTimeText branch on isLocation and read display strings from the application's resources. For
 * a performance row that is not unset, getTimeText sorts times in place and joins them with
 * newlines. A null entry shows as "-".
 */
package jp.pritedor.tour.presentation.itinerary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

public final class PerformanceTimeModel extends BasePresenter{

    public PerformanceTimeModel() {
        this.isLocation = true;
    }

    public PerformanceTimeModel(String title, Date date, Long time, boolean unset, long sortOrder, Long baseTime) {
        this.title = title;
        this.date = date;
        this.times.add(time);
        this.unset = unset;
        this.sortOrder = sortOrder;
        this.baseTime = baseTime;
        this.isLocation = false;
    }

    /**
     * Resolved through the GoodsApplication singleton, so that instance must exist before any
     * getter runs.
     */
    public static String getString(int id) {
        return GoodsApplication.getInstance().getResources().getString(id);
    }

    public String getTitle() {
        return this.isLocation ? getString(R.string.location_title) : this.title;
    }

    public String getTimeText() {
        if (this.isLocation) {
            return getString(R.string.performance_time_title);
        } else if (unset) {
            // unset takes precedence over the stored times, so none of them are shown.
            return "-";
        } else {
            StringBuilder tmpString = new StringBuilder();
            // Sorts the stored list itself, so its order stays changed after the call.
            Collections.sort(times, Long::compareTo);
            for (Long t:times) {
                // The separator depends on the text built so far, not on the position: times [a,
                // null] give "a\n-".
                if (!tmpString.toString().equals("")) {
                    tmpString.append("\n");
                }
                if (t != null) {
                    String text = DateUtils.toTimeText(t);
                    // A time whose formatted text equals the not_set_base_time resource is shown
                    // as the not_set resource instead.
                    if (Objects.equals(text, getString(R.string.not_set_base_time))) {
                        tmpString.append(getString(R.string.not_set));
                    } else {
                        tmpString.append(text);
                    }
                } else {
                    tmpString.append("-");
                }
            }
            return tmpString.toString();
        }
    }

    public String title;
    public Date date;
    public List<Long> times = new ArrayList<>();
    public boolean unset;
    public long sortOrder;
    public Long baseTime;
    public boolean isLocation;
}
