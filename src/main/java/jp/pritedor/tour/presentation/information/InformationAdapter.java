/*
 * Shows information notes in a RecyclerView, newest first, and flags the first note of each day so
 * the row can start a group. The constructor sorts and wraps the notes once, and the binding
 * methods only read that list.
 */
package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.pritedor.tour.binding.ItemInformationBinding;
import jp.pritedor.tour.data.dao.Information;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.itinerary.InformationItem;
import jp.pritedor.tour.util.DateUtils;

public final class InformationAdapter extends RecyclerView.Adapter {
    private List<InformationItem> items;

    /**
     * Sorts the caller's list in place, so an unmodifiable list throws
     * UnsupportedOperationException. Swapping rhs and lhs makes the order descending; for example,
     * insertDates 100, 300 and 200 become 300, 200 and 100.
     */
    public InformationAdapter(List<Information> informations) {
        // sort so that the latest is on top
        Collections.sort(informations, (lhs, rhs) -> Long.compare(rhs.insertDate, lhs.insertDate));

        List<InformationItem> blocks = new ArrayList<>();
        // Zero means no day has been seen yet, so a first note whose truncated day is also zero is
        // not flagged.
        long currentDay = 0;
        for (Information note : informations) {
            InformationItem item = new InformationItem(note);
            // Only consecutive notes are compared; for example, days D, D and E flag the first and
            // third notes.
            long day = DateUtils.truncateToDay(note.insertDate);
            // marks the first entry of each new day
            if (currentDay != day) {
                item.groupStart = true;
                currentDay = day;
            }
            blocks.add(item);
        }
        items = blocks;
    }

    static final class InformationViewHolder extends RecyclerView.ViewHolder {
        ItemInformationBinding binding;

        InformationViewHolder(View view) {
            super(view);
            // The binding is created once per holder and reused each time the holder is rebound.
            binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHolder viewHolder = (InformationViewHolder) holder;
        InformationItem item = items.get(position);
        viewHolder.binding.setItem(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_information, parent, false);
        return new InformationViewHolder(view);
    }
}
