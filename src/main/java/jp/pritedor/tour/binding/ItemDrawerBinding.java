/*
 * Binds one drawer row from a MenuItem, filling the icon from the item's resource id and the two
 * text views from its titles. No listener is registered, so only setItem or the first bind sets a
 * dirty bit. executeBindings then copies the three fields and applies them together. Changing the
 * fields of an item that is already set has no effect until setItem is called again.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.itinerary.MenuItem;

/**
 * One drawer row: the item's icon, main title and sub title. The item is a plain value, so only
 * setItem marks it dirty. Dirty bits: 0x1 is a new item, 0x2 is the first bind.
 */
public final class ItemDrawerBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final ImageView icon;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private MenuItem mItem;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ItemDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields means nothing is ever registered, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        synchronized(this) {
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

    public final void setItem(MenuItem Item) {
        // There is no updateRegistration here, unlike the observable rows, so changes inside the
        // item itself are never heard.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this row's layout marker is accepted; otherwise construction
        // never starts.
        if (!"layout/item_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDrawerBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setItem made during the pass marks a fresh bit and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemMainTitle = null;
        java.lang.String itemSubTitle = null;
        int itemIcon = 0;
        MenuItem item = mItem;
        // 0x3 is a new item or the first bind. A null item clears the texts and the icon.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.mainTitle
                    itemMainTitle = item.mainTitle;
                    // read item.subTitle
                    itemSubTitle = item.subTitle;
                    // read item.icon
                    itemIcon = item.icon;
                }
        }
        // This is the same test as above; the values read in the first block, or their defaults,
        // are all applied here together.
        if ((dirtyFlags & 0x3L) != 0) {
                this.icon.setImageResource(itemIcon);
                TextViewBindingAdapter.setText(this.mboundView2, itemMainTitle);
                TextViewBindingAdapter.setText(this.mboundView3, itemSubTitle);
        }
    }
}
