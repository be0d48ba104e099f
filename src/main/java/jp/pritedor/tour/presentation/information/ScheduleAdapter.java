/*
 * Builds a schedule list from a MapRoute. A header model is made from the route's concert, and one
 * ScheduleItem is made per calendar day from the stations of all venue sections. Stations whose
 * sales dates fall on the same formatted day are merged into the first item for that day, which
 * collects their opening times and may take over the newer station's label, note and location. The
 * list is then sorted by date and shown after two fixed rows: the concert header at position 0 and
 * a default schedule row at position 1.
 */
package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.pritedor.tour.binding.ItemConcertBinding;
import jp.pritedor.tour.binding.ItemScheduleBinding;
import jp.pritedor.tour.data.dao.Station;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.domain.model.MapRoute;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.itinerary.ScheduleInfoModel;
import jp.pritedor.tour.presentation.base.itinerary.ScheduleItem;
import jp.pritedor.tour.util.DateUtils;

public final class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ScheduleInfoModel header;
    private List<ScheduleItem> items;

    public ScheduleAdapter(MapRoute route) {
        this.header = new ScheduleInfoModel(route.concert);

        this.items = new ArrayList<>();

        for (MapRoute.VenueRoute section : route.sections) {
            for (Station station : section.stations) {
                // The station's sales date is a count of seconds from the epoch, converted by
                // DateUtils.toDate.
                long secondsFromEpoch = station.salesDate;

                ScheduleItem stationItem = new ScheduleItem(
                        section.venue.name,
                        DateUtils.toDate(secondsFromEpoch),
                        station.openingTime,
                        null,
                        station.presalesFlag,
                        null
                );

                boolean addToList = true;

                // merge into the first item of the same day, if any
                for (ScheduleItem item : this.items) {
                    // Two dates match when their "M/d(E)" text is equal, so the time of day is
                    // ignored.
                    SimpleDateFormat format = DateUtils.createFormat("M/d(E)");
                    if (!format.format(stationItem.date).equals(format.format(item.date))) {
                        continue;
                    }
                    boolean setNew;
                    // A special station takes over the day's fields only if the existing item is
                    // not special. A non-special station takes them over when both times are
                    // present and the item's first time is later than its own. For example, times
                    // [1800] and opening 1700 give setNew true, and the item's fields are
                    // replaced.
                    if (stationItem.special) {
                        setNew = !item.special;
                    } else {
                        if (station.openingTime != null && item.times.get(0) != null && item.times.get(0) > station.openingTime) {
                            setNew = true;
                        } else {
                            setNew = false;
                        }
                    }

                    if (setNew) {
                        item.label = stationItem.getLabel();
                        item.special = stationItem.special;
                        item.note = stationItem.note;
                        item.location = stationItem.location;
                    }
                    // The station's time is added to the item whether or not its fields were taken
                    // over. The list is re-sorted so that times.get(0) is the first entry for the
                    // next comparison.
                    item.times.add(station.openingTime);
                    Collections.sort(item.times, AppUtils.longComparator);
                    addToList = false;
                    // Only the first item for that day absorbs the station.
                    break;
                }

                if (addToList) {
                    this.items.add(stationItem);
                }
            }
        }
        // Items are sorted by date after all merging, so the order of the sections and stations in
        // the route does not decide the display order.
        Collections.sort(this.items, (ScheduleItem lhs, ScheduleItem rhs) -> lhs.date.compareTo(rhs.date));
    }

    @Override
    public final int getItemCount() {
        // Two extra rows come before the items, so an empty route still shows the header and the
        // default row.
        return this.items.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ConcertViewHolder concertViewHolder = (ConcertViewHolder) holder;
                concertViewHolder.binding.setItem(this.header);
                break;
            case 1:
                ScheduleViewHolder defaultViewHolder = (ScheduleViewHolder) holder;
                // Binds the holder's own empty ScheduleItem, which is created in its constructor,
                // rather than an entry from items.
                defaultViewHolder.binding.setItem(defaultViewHolder.defaultItem);
                break;
            case 2:
                ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
                // Subtracts the two fixed rows. For example, position 2 shows items[0].
                ScheduleItem stationItem = this.items.get(position - 2);

                viewHolder.binding.setItem(stationItem);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 uses the concert layout. Types 1 and 2 share the schedule layout and holder
        // class, and differ only in what is bound.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concert, parent, false);
            return new ConcertViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
            return new ScheduleViewHolder(v);
        }
    }

    final class ConcertViewHolder extends RecyclerView.ViewHolder {
        ItemConcertBinding binding;

        ConcertViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }

    final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        ScheduleItem defaultItem;
        ItemScheduleBinding binding;

        ScheduleViewHolder(View v) {
            super(v);
            defaultItem = new ScheduleItem();
            binding = DataBindingUtil.bind(v);
        }
    }
}
