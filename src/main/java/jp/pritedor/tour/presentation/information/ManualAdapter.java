package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.binding.ItemManualBinding;
import jp.pritedor.tour.binding.ItemManualCategoryBinding;
import jp.pritedor.tour.data.dao.Catalog;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.itinerary.ManualItem;

/**
 * Flattens a Catalog into a RecyclerView list: one header row (type 0) per category, followed by
 * one row (type 1) per section, and each section row carries that section's pages. Only section
 * rows react to taps, through a ManualClickListener that pushes the tapped item into clickSubject.
 */
public final class ManualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A PublishSubject, so a subscriber only receives clicks made after it subscribes.
     */
    public final Subject<ManualItem> clickSubject = PublishSubject.create();

    private List<ManualItem> items = new ArrayList<>();

    /**
     * For example, category X with sections s1 and s2 gives [X(0), s1(1), s2(1)], keeping the
     * catalog's order.
     */
    public ManualAdapter(Catalog catalog) {
        for (Catalog.Category category : catalog.categories) {
            ManualItem header = new ManualItem(0, category.category);
            items.add(header);

            for (Catalog.Section section : category.sections) {
                ManualItem evt = new ManualItem(1, section.title);
                // The pages travel with the row item, so whoever handles a click receives them in
                // the emitted ManualItem.
                evt.pages = section.pages;
                items.add(evt);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ManualItemViewHolder itemHolder = (ManualItemViewHolder) holder;
            ManualItem item = this.items.get(position);
            itemHolder.binding.setItem(item);
            // Header rows use their own holder type and pool, so a header view never keeps a
            // section click listener from an earlier bind.
            holder.itemView.setOnClickListener(new ManualClickListener(this, item));
        } else {
            ManualCategoryViewHolder itemHolder = (ManualCategoryViewHolder) holder;
            ManualItem item = this.items.get(position);
            itemHolder.binding.setItem(item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives the section layout and any other type gives the header layout, matching the
        // branch in onBindViewHolder.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual, parent, false);
            return new ManualItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_category, parent, false);
            return new ManualCategoryViewHolder(v);
        }
    }

    public final static class ManualCategoryViewHolder extends RecyclerView.ViewHolder {
        ItemManualCategoryBinding binding;

        ManualCategoryViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }

    final static class ManualItemViewHolder extends RecyclerView.ViewHolder {
        ItemManualBinding binding;

        ManualItemViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }

}
