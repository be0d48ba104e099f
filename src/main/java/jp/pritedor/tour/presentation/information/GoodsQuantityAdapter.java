/*
 * Shows a list of GoodsSelectViewModel rows and pushes three adapter-wide settings onto each row's
 * view model when it is bound: price visibility, color and the row's position. Each setter stores
 * its value and redraws every row, so new settings reach all rows on the next bind.
 */
package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.binding.ItemGoodsQuantityBinding;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

public final class GoodsQuantityAdapter extends RecyclerView.Adapter {
    private List<GoodsSelectViewModel> goods = new ArrayList<>();
    private boolean showPrice = false;
    /**
     * The color is kept as a string and passed to each view model on bind, with black as the
     * default.
     */
    private String color = "#000000";

    public final void setColor(String color) {
        this.color = color;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the given list reference and redraws all rows from it.
     */
    public final void setGoods(List<GoodsSelectViewModel> goods) {
        this.goods = goods;
        this.notifyDataSetChanged();
    }

    public final void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.goods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuantityViewHolder viewHolder = (QuantityViewHolder) holder;
        ItemGoodsQuantityBinding binding = viewHolder.binding;
        GoodsSelectViewModel vm = goods.get(position);
        vm.showPrice = showPrice;
        // While prices are shown, a row the user has not edited has its count reset from its
        // variant's count, or 0 if it has no variant. Edited counts therefore survive rebinds.
        if (showPrice && !vm.edited) {
            vm.count = vm.variant != null ? vm.variant.count : 0;
        }
        vm.notifyChange();
        vm.setColor(color);
        // Reassigned on every bind so that the view model always carries its current adapter
        // position.
        vm.selectionIndex = position;
        vm.notifyPropertyChanged(4);

        binding.setItem(goods.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_quantity, parent, false);
        return new QuantityViewHolder(view);
    }

    public static final class QuantityViewHolder extends RecyclerView.ViewHolder {
        ItemGoodsQuantityBinding binding;

        public QuantityViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
