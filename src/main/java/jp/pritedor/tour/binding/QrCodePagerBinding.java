/*
 * Binds a GoodsListViewModel to one goods page. setViewModel registers it as observable slot 0,
 * and onFieldChange turns each field it reports into its own dirty bit through FIELD_IDS.
 * executeBindings then rewrites only the groups those bits touch: the colours and background, the
 * price visibility, the two totals and the tap handler. A new view model or the first bind
 * rewrites all of them. The rows live in recyclerView, which this binding only looks up and never
 * fills.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.event.FlagEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.GoodsListViewModel;

/**
 * Goods page of one QR code: the column labels, the rows and the totals; the price label and the
 * price sum show only while showPrice. A tap on the page posts FlagEvent(true) on the view model's
 * navigator (the edit screen then opens the goods list for the QR code).
 * Dirty bits: 0x1 is a new view model or its field 0. Fields 9, 29, 5, 1, 43, 80 and 81 use 0x2
 * to 0x80, and 0x100 is the first bind.
 */
public final class QrCodePagerBinding extends ViewDataBinding  {
    /**
     * A field's position in this array sets its bit: index i becomes 0x2 << i, so field 9 is 0x2
     * and field 81 is 0x80. Reordering the array moves fields between the groups executeBindings
     * checks.
     */
    private static final int[] FIELD_IDS = {9, 29, 5, 1, 43, 80, 81};
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final NestedScrollView scrollView;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    public final TextView quantityLabel;
    public final TextView priceLabel;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final RecyclerView recyclerView;
    private GoodsListViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recyclerView is found by id, at slot 8; the eight other views come from binding
        // tags.
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    private QrCodePagerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.quantityLabel = (TextView) bindings[3];
        this.quantityLabel.setTag(null);
        this.priceLabel = (TextView) bindings[4];
        this.priceLabel.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        // rebind dependencies
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setViewModel(GoodsListViewModel ViewModel) {
        // Slot 0 must match the case in onFieldChange; the 0x1 bit set below makes the next pass
        // rewrite every group.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static QrCodePagerBinding bind(View view) {
        // Same as bind(view, null): no DataBindingComponent is supplied.
        return bind(view, null);
    }
    public static QrCodePagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_qr_code_detail_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodePagerBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only slot 0, the view model, is registered, so other slots report nothing.
        if (localFieldId != 0) {
            return false;
        }
        long bit;
        if (fieldId == 0) {
            bit = 0x1L;
        } else {
            int index = 0;
            // A linear search over seven ids. A field that is not listed, such as 7, runs index up
            // to 7 and returns false, so no rebind is asked for.
            while (index < FIELD_IDS.length && FIELD_IDS[index] != fieldId) {
                index++;
            }
            if (index == FIELD_IDS.length) {
                return false;
            }
            // Example: field 43 stops at index 4, giving 0x2 << 4 = 0x20, the price visibility
            // bit.
            bit = 0x2L << index;
        }
        synchronized(this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a field reported mid-pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GoodsListViewModel viewModel = mViewModel;
        // 0x101 is a new view model or the first bind: every view is rewritten.
        long all = dirtyFlags & 0x101L;
        // Fields 9, 29, 5 and 1 all come with a change of the colours.
        if ((all | (dirtyFlags & 0x1eL)) != 0) {
            // A null view model gives 0 for both colours, which means a transparent background and
            // transparent text.
            int textColor = viewModel == null ? 0 : AppUtils.parseOpaqueColor(viewModel.primaryColor);
            int backgroundColor = viewModel == null ? 0 : AppUtils.parseOpaqueColor(viewModel.secondaryColor);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView2.setTextColor(textColor);
            this.quantityLabel.setTextColor(textColor);
            this.priceLabel.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
        }
        if ((all | (dirtyFlags & 0x20L)) != 0) {
            // The price label and the price sum hide together; the count total in mboundView6 is
            // never hidden here.
            int priceVisibility = viewModel != null && viewModel.showPrice ? View.VISIBLE : View.GONE;
            this.priceLabel.setVisibility(priceVisibility);
            this.mboundView7.setVisibility(priceVisibility);
        }
        // computeTotals stores both sums before it reports either field.
        if ((all | (dirtyFlags & 0xc0L)) != 0) {
            // Example: total 5 and weightedTotal 1500 go to goods_total_count and
            // goods_price_format. Both texts are written together on field 80 or 81.
            TextViewBindingAdapter.setText(this.mboundView6, viewModel == null ? null
                    : mboundView6.getResources().getString(R.string.goods_total_count, viewModel.total));
            TextViewBindingAdapter.setText(this.mboundView7, viewModel == null ? null
                    : mboundView7.getResources().getString(R.string.goods_price_format, viewModel.weightedTotal));
        }
        if (all != 0) {
            // The listener captures this view model. Only a new view model or the first bind
            // replaces it, so field changes leave the tap target as it is.
            this.mboundView1.setOnClickListener(viewModel == null ? null
                    : v -> viewModel.navigator.post(new FlagEvent(true)));
        }
    }
}
