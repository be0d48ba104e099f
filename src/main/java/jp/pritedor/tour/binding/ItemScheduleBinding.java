/*
 * Binds one ScheduleItem to a schedule row, which is either a sales day or the header row holding
 * the column titles. setItem registers the item as observable slot 0, every change it reports sets
 * bit 0x1, and executeBindings builds the date, label, times and note from it and writes all four
 * texts in one pass. item.header decides whether the location is added to the label, while
 * getLabel and getTimeText supply the other texts.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.presentation.base.itinerary.ScheduleItem;
import jp.pritedor.tour.util.DateUtils;

/**
 * One sales day, or the column header row: date, venue and location, sales times and note.
 * Dirty bits: 0x1 is a new item or any change it reports, and 0x2 is the first bind.
 */
public final class ItemScheduleBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private ScheduleItem mItem;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ItemScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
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

    public final void setItem(ScheduleItem Item) {
        // Slot 0 routes the item's change notifications to onFieldChange(0, fieldId), which
        // onChangeItem turns into bit 0x1 whatever the field.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemScheduleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScheduleBinding(bindingComponent, view);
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
            // The bits are snapshot and reset under the lock; bits set while the texts are being
            // written wait for the next pass.
            mDirtyFlags = 0;
        }
        ScheduleItem item = mItem;
        // 0x3 is a new item, a change it reported, or the first bind.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // These nulls make a null item clear all four texts and hide the note.
        java.lang.String date = null;
        java.lang.String label = null;
        java.lang.String times = null;
        java.lang.String note = null;
        if (item != null) {
            // The header row has no date; its label and times are the column titles.
            date = item.date != null ? DateUtils.createFormat("M/d(E)").format(item.date) : null;
            label = item.getLabel();
            // Only day rows with a non-empty location get it as a second line. For example, label
            // "Hall A" and location "Room 2" give "Hall A\nRoom 2", and the header row keeps its
            // label alone.
            if (!item.header && !AppUtils.isNullOrEmpty(item.location)) {
                label = label + "\n" + item.location;
            }
            times = item.getTimeText();
            note = item.note;
        }
        TextViewBindingAdapter.setText(this.mboundView1, date);
        TextViewBindingAdapter.setText(this.mboundView2, label);
        TextViewBindingAdapter.setText(this.mboundView3, times);
        TextViewBindingAdapter.setText(this.mboundView4, note);
        // An empty note is hidden just like a null one, so GONE gives up the note's space in the
        // row.
        this.mboundView4.setVisibility(AppUtils.isNullOrEmpty(note) ? View.GONE : View.VISIBLE);
    }
}
