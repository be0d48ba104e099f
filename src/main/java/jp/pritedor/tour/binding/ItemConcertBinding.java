/*
 * Binds one sales schedule header row from a ScheduleInfoModel: the image decoded from the item's
 * file path, the subtitle and a start-to-end period string. The item is registered as an
 * observable in slot 0, so both setItem and any change the item reports set bit 0x1 and request a
 * rebind. executeBindings then rebuilds every value from the item at once, using null for all of
 * them when there is no item. It skips the work when no bit is set, and bind accepts only a view
 * tagged with this row layout's marker.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.itinerary.ScheduleInfoModel;
import jp.pritedor.tour.util.DateUtils;

/**
 * Sales schedule header row: the concert's schedule image (from its cached file), its subtitle and
 * its sales period. Dirty bits: 0x1 is a new item or any change it reports, and 0x2 is the first
 * bind.
 */
public final class ItemConcertBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ImageView scheduleImage;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private ScheduleInfoModel mItem;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * There are no includes or id views, so mapBindings finds the views by position: root 0, image
     * 1, subtitle 2, period 3.
     */
    private ItemConcertBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleImage = (ImageView) bindings[1];
        this.scheduleImage.setTag(null);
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

    public final void setItem(ScheduleInfoModel Item) {
        // A null item only removes the listener on the previous item; the rebind then clears the
        // row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemConcertBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_concert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConcertBinding(bindingComponent, view);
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
            mDirtyFlags = 0;
        }
        ScheduleInfoModel item = mItem;
        // 0x3 is a new item, a change it reported, or the first bind.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        android.graphics.Bitmap image = null;
        java.lang.String subtitle = null;
        java.lang.String period = null;
        if (item != null) {
            // The downloaded schedule image; it is absent until the download has finished, and the
            // adapter's redraw after the download binds the row again.
            image = item.addressUrl != null ? BitmapFactory.decodeFile(item.addressUrl) : null;
            subtitle = item.subtitle;
            // The pattern gives an unpadded year, month and day plus the weekday in parentheses,
            // and the format is built anew on every pass that has an item.
            java.text.SimpleDateFormat format = DateUtils.createFormat("yyyy/M/d(E)");
            // Both ends are needed; if either is missing, period stays null and the text view is
            // cleared rather than showing half a range.
            if (item.startTime != null && item.endTime != null) {
                period = format.format(item.startTime) + " - " + format.format(item.endTime);
            }
        }
        this.scheduleImage.setImageBitmap(image);
        // The view is hidden when nothing was decoded, either because the path is missing or
        // because the file is unreadable, so an empty image takes no space in the row.
        this.scheduleImage.setVisibility(image != null ? View.VISIBLE : View.GONE);
        // A null subtitle clears any text left over from an earlier bind.
        TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        TextViewBindingAdapter.setText(this.mboundView3, period);
    }
}
