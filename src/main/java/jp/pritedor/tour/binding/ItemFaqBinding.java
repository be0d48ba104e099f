/*
 * Binds one FAQ entry row from a FaqItem: the item's title goes to the first text view and its
 * page text to the second. The item is observed in slot 0, so setItem and any change the item
 * reports both set bit 0x1 and request a rebind. executeBindings then rewrites both texts, or
 * clears them for a null item, and does nothing when no bit is set. bind is the way in, and it
 * checks the root's layout tag first.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.base.itinerary.FaqItem;

/**
 * One FAQ question and its answer. The root is the container whose margins the adapter sets.
 * Dirty bits: 0x1 is a new item or any change it reports, and 0x2 is the first bind.
 */
public final class ItemFaqBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final LinearLayout container;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private FaqItem mItem;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root itself is the container, so slot 0 becomes the public container field rather than a
     * private view.
     */
    private ItemFaqBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // rebind dependencies
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setItem(FaqItem Item) {
        // Moves the slot 0 listener to the new item before storing it, so a report from the old
        // item no longer marks this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemFaqBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFaqBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    // Every change the item reports redraws the whole row.
    private boolean onChangeItem(int fieldId) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here under the lock lets a change made during the pass set a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        FaqItem item = mItem;
        // 0x3 is a new item, a change it reported, or the first bind.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // Both texts take null when there is no item, which clears whatever an earlier bind left
        // in these views.
        TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.title : null);
        TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.page : null);
    }
}
