/*
 * Binds a StatsPresenter to the selected-goods panel. setPresenter registers it at local field 0;
 * onFieldChange turns each reported property into one dirty bit, and executeBindings takes the
 * bits under the lock and rewrites only the views those bits feed: the count text, the price text,
 * or the colours of the panel and all six texts. A new presenter or the first bind rewrites
 * everything.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.StatsPresenter;

/**
 * Selected-goods list: the column labels (name, qty, price), the rows and the totals, the goods
 * count and the price sum. The panel takes the concert's background colour (secondaryColor) and its
 * texts the foreground colour (primaryColor).
 * Dirty bits: 0x1 is a new presenter or its field 0. Fields 82, 81, 29, 9, 5 and 48 use 0x2 to
 * 0x40, and 0x80 is the first bind.
 */
public final class FragmentGoodsListBinding extends ViewDataBinding  {
    /**
     * Position i in this array is dirty bit 0x2 << i, so the order must match the masks tested in
     * executeBindings: 82 gives 0x2, 81 gives 0x4, and 29, 9, 5, 48 give 0x8 to 0x40. A seventh id
     * appended here would get 0x80, the first-bind bit.
     */
    private static final int[] FIELD_IDS = {82, 81, 29, 9, 5, 48};
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TextView qty;
    public final TextView price;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final RecyclerView recyclerView;
    private StatsPresenter mPresenter;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, in slot 7; slots 0 to 6 are found through their tags and
        // have them cleared in the constructor.
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    private FragmentGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.qty = (TextView) bindings[2];
        this.qty.setTag(null);
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        synchronized(this) {
            // 0x80 alone marks the first bind, so the first executeBindings rewrites every view
            // even when no presenter has been set.
            mDirtyFlags = 0x80L;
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

    public final void setPresenter(StatsPresenter Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Passes a null DataBindingComponent on to the two-argument bind.
     */
    public static FragmentGoodsListBinding bind(View view) {
        return bind(view, null);
    }
    public static FragmentGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsListBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only the presenter, registered at local field 0, is observed.
        if (localFieldId != 0) {
            return false;
        }
        long bit;
        // fieldId 0 stands for a change of the whole presenter and is marked like a new one.
        if (fieldId == 0) {
            bit = 0x1L;
        } else {
            int index = 0;
            // Linear search: fieldId 29 stops at index 2, giving 0x2 << 2 = 0x8, which lies in the
            // colour mask 0x78; an id not in the list, such as 3, runs to index 6 and is refused.
            while (index < FIELD_IDS.length && FIELD_IDS[index] != fieldId) {
                index++;
            }
            if (index == FIELD_IDS.length) {
                return false;
            }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatsPresenter presenter = mPresenter;
        // 0x81 is a new presenter or the first bind: every view is rewritten.
        long all = dirtyFlags & 0x81L;
        if ((all | (dirtyFlags & 0x2L)) != 0) {
            // A null presenter clears the text; otherwise the goods_total_count string is
            // formatted with presenter.total.
            TextViewBindingAdapter.setText(this.mboundView5, presenter == null ? null
                    : mboundView5.getResources().getString(R.string.goods_total_count, presenter.total));
        }
        if ((all | (dirtyFlags & 0x4L)) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, presenter == null ? null
                    : mboundView6.getResources().getString(R.string.goods_price_format, presenter.weightedTotal));
        }
        // Fields 29, 9, 5 and 48 all come with a change of the colours.
        if ((all | (dirtyFlags & 0x78L)) != 0) {
            // With no presenter both colours are 0, so the panel gets a colour-0 background and
            // every text colour 0.
            int textColor = presenter == null ? 0 : AppUtils.parseOpaqueColor(presenter.primaryColor);
            int backgroundColor = presenter == null ? 0 : AppUtils.parseOpaqueColor(presenter.secondaryColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView1.setTextColor(textColor);
            this.qty.setTextColor(textColor);
            this.price.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
        }
    }
}
