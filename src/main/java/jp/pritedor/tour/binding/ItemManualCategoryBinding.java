/*
 * Binds a ManualItem's title into a manual category header row. setItem stores the item and sets
 * bit 0x1, the constructor sets the first-bind bit 0x2, and executeBindings clears both and writes
 * the title. The item is never registered as observable, so a changed title shows only after
 * setItem is called again.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.itinerary.ManualItem;

/**
 * One manual category header: its title. Dirty bits: 0x1 is a new item, and 0x2 is the first bind.
 */
public final class ItemManualCategoryBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor narrows it to 0x2; executeBindings is the only place that
     * zeroes it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private ManualItem mItem;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ItemManualCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The item is not observable, so no local field is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // The first pass runs before any item is set and writes a null title.
            mDirtyFlags = 0x2L;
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

    public final void setItem(ManualItem Item) {
        // The item is stored without a registration, unlike the observable item bindings, so no
        // change notification reaches onFieldChange.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemManualCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_manual_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManualCategoryBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Always false, because no field slot exists to report a change.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualItem item = mItem;
        // 0x3 is a new item, a change it reported, or the first bind.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // A null item writes a null title, so a recycled header never keeps its old text.
        TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.title : null);
    }
}
