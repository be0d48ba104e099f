/*
 * Binds one InformationItem to a news row. setItem registers it as observable slot 0, any change
 * it reports sets bit 0x1, and executeBindings redraws the day, time, unread mark and message in
 * one pass. The row's tap handler flips item.expanded and calls notifyChange, which comes back
 * through onChangeItem, so the next pass switches the line limit. A read row's mark is INVISIBLE
 * rather than GONE, so read and unread rows keep the same layout.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.itinerary.InformationItem;
import jp.pritedor.tour.util.DateUtils;

/**
 * One news message: the day (first message of a day only), the time, the unread mark and the text,
 * folded to three lines until tapped. Dirty bits: 0x1 is a new item or any change it reports, and
 * 0x2 is the first bind.
 */
public final class ItemInformationBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor sets the first-bind bit 0x2; executeBindings resets it to
     * zero.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final View mboundView3;
    private final TextView mboundView4;
    private InformationItem mItem;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ItemInformationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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

    public final void setItem(InformationItem Item) {
        // Slot 0 lets the item's notifications, including the one from the tap handler, reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if (!"layout/item_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformationBinding(bindingComponent, view);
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
            // The bits are read and reset under one lock, so a tap that notifies during a pass
            // marks the next one.
            mDirtyFlags = 0;
        }
        InformationItem item = mItem;
        // 0x3 is a new item, a change it reported, or the first bind.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // These defaults make a null item clear every text, hide the day and the mark, and fold
        // the message.
        java.lang.String day = null;
        java.lang.String time = null;
        java.lang.String message = null;
        boolean groupStart = false;
        boolean unread = false;
        boolean expanded = false;
        if (item != null) {
            if (item.insertDate != null) {
                // Day and time both come from insertDate; a null date leaves both null while the
                // message and flags still show.
                day = DateUtils.createFormat("yyyy/M/d(E)").format(item.insertDate);
                time = DateUtils.createFormat("HH:mm").format(item.insertDate);
            }
            message = item.message;
            groupStart = item.groupStart;
            unread = item.flag;
            expanded = item.expanded;
        }
        // The day heads only the first message of each day.
        TextViewBindingAdapter.setText(this.mboundView1, day);
        this.mboundView1.setVisibility(groupStart ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView2, time);
        // The mark shows the messages that arrived since the list was last read.
        this.mboundView3.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        TextViewBindingAdapter.setText(this.mboundView4, message);
        // Integer.MAX_VALUE lifts the limit while the message is expanded; folded, the text stops
        // at three lines.
        this.mboundView4.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
        // A tap opens a folded message in full, and folds it again.
        this.mboundView0.setOnClickListener(item == null ? null : v -> {
            // The flag lives on the item, so a row later bound by setItem to the same item shows
            // it open or folded as it was last left.
            item.expanded = !item.expanded;
            item.notifyChange();
        });
    }
}
