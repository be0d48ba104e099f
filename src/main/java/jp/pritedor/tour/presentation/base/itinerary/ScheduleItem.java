/*
 * Row model for a sales schedule list. The no-arg constructor builds the header row, whose label
 * and time texts come from string resources. The full constructor builds a data row holding one
 * time entry. getLabel and getTimeText branch on header, so callers render both kinds of row the
 * same way.
 */
package jp.pritedor.tour.presentation.base.itinerary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.base.BasePresenter;
import jp.pritedor.tour.util.DateUtils;

/**
 * One day of the sales schedule: the venue, the date and the sales times of that day. The no-arg
 * constructor makes the header row, whose texts are fixed resource strings.
 */
public final class ScheduleItem extends BasePresenter {

    public ScheduleItem() {
        this.header = true;
    }

    /**
     * Data rows always start with exactly one entry in times, even when time is null.
     */
    public ScheduleItem(String label, Date date, Long time, String location, boolean special, String note) {
        this.label = label;
        this.date = date;
        // A null time is kept as one entry; getTimeText shows it as "-".
        this.times.add(time);
        this.location = location;
        this.special = special;
        this.note = note;
    }

    public String getLabel() {
        // The header row ignores label and reads the resource at each call, so the text follows
        // the current locale.
        return this.header ? GoodsApplication.getInstance().getResources().getString(R.string.location_title) : this.label;
    }

    /**
     * Joins the entries with newlines. Times [null, t] give "-", then a newline, then
     * toTimeText(t). An empty list, as on the header row, would give an empty string, but the
     * header branch returns first.
     */
    public String getTimeText() {
        if (this.header) {
            return GoodsApplication.getInstance().getResources().getString(R.string.performance_time_title);
        }
        StringBuilder text = new StringBuilder();
        for (Long t : this.times) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(t == null ? "-" : DateUtils.toTimeText(t));
        }
        return text.toString();
    }

    public String label;
    public Date date;
    /**
     * Public and mutable, so entries added after construction appear as extra lines in
     * getTimeText.
     */
    public List<Long> times = new ArrayList<>();
    public String location;
    public boolean special;
    public String note;
    public boolean header;
}
