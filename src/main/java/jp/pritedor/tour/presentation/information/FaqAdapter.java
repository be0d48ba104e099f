/*
 * Turns a CategoryListResponse into a flat list for a RecyclerView. Each group contributes one
 * category row followed by one row per entry. Each FaqItem's viewType picks the layout: 1 is an
 * entry row, and any other value is a category row. On every bind the row's margin is set, with
 * one special value for the last entry and one for the first category.
 */
package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ItemFaqCategoryBinding;
import jp.pritedor.tour.binding.ItemFaqBinding;
import jp.pritedor.tour.data.dao.CategoryListResponse;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.base.itinerary.FaqItem;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FaqItem> items;

    /**
     * Groups keep their order, and each header comes right before its entries. For example, group
     * A with 2 entries and group B with 1 entry give [A, a1, a2, B, b1], which is 5 rows.
     */
    public FaqAdapter(CategoryListResponse categories) {
        this.items = new ArrayList<>();

        for (CategoryListResponse.CategoryGroup category : categories.groups) {
            this.items.add(new FaqItem(category.category));
            for (CategoryListResponse.CategoryItem item : category.items) {
                this.items.add(new FaqItem(item.title, item.page));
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
        // This must use the same type mapping as onCreateViewHolder, or the cast to the holder
        // class fails.
        if (getItemViewType(position) == 1) {
            FaqItemViewHolder itemViewHolder = (FaqItemViewHolder) holder;
            if (itemViewHolder != null) {
                FaqItem faqItem = this.items.get(position);
                itemViewHolder.binding.setItem(faqItem);
                // Both branches set a margin because holders are recycled, so a holder that once
                // held the last row must get the normal margin back. With 5 rows, only position 4
                // gets the last-item margin.
                if (position == this.items.size() - 1) {
                    itemViewHolder.setBottomMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_last_item_bottom_margin));
                } else {
                    itemViewHolder.setBottomMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_not_last_item_bottom_margin));
                }
            }
        } else {
            FaqCategoryViewHolder categoryViewHolder = (FaqCategoryViewHolder) holder;
            if (categoryViewHolder != null) {
                FaqItem faqCategory = this.items.get(position);
                categoryViewHolder.binding.setItem(faqCategory);
                // Only the row at position 0 gets the first-category margin, and every other
                // category row resets to the normal one.
                if (position == 0) {
                    categoryViewHolder.setTopMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_first_category_top_margin));
                } else {
                    categoryViewHolder.setTopMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_not_first_category_top_margin));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the entry layout, and any other type inflates the category layout,
        // matching the branch in onBindViewHolder.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
            return new FaqItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_category, parent, false);
            return new FaqCategoryViewHolder(v);
        }
    }

    final static class FaqItemViewHolder extends RecyclerView.ViewHolder {
        ItemFaqBinding binding;

        FaqItemViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        /**
         * Changes the existing layout params of the binding's container in place, and does nothing
         * if it has none. The params must be MarginLayoutParams for the cast to succeed.
         */
        final void setBottomMargin(int px) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) this.binding.container.getLayoutParams();
            if (param != null) {
                param.bottomMargin = px;
            }
        }
    }

    public static final class FaqCategoryViewHolder extends RecyclerView.ViewHolder {
        ItemFaqCategoryBinding binding;

        FaqCategoryViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        /**
         * Works like setBottomMargin, but sets the top margin of the category container.
         */
        final void setTopMargin(int px) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) this.binding.container.getLayoutParams();
            if (param != null) {
                param.topMargin = px;
            }
        }
    }
}
