/*
 * Shows a CheckinViewModel on the waiting screen. bind checks the root's layout tag, and the
 * constructor collects six views and marks the first bind. setViewModel registers the view model
 * in slot 0, so each reported property comes back through onFieldChange as its own dirty bit.
 * executeBindings snapshots and clears those bits under the lock, reads only the view-model fields
 * whose masks are hit, and then writes the matching views. All bits live in mDirtyFlags, which is
 * only touched while holding the lock on this binding.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.detail2.CheckinViewModel;

/**
 * The waiting (check-in) screen. While visible, the check-in message shows and the start text is
 * hidden; otherwise the start text (an information message or the expired text) shows instead.
 * Dirty bits: 0x1 is a new view model or its field 0. Fields 42, 83, 28, 20, 8, 41 and 67 use 0x2
 * to 0x80, and 0x100 is the first bind.
 */
public final class CheckInBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor narrows it to the first-bind bit 0x100.
     */
    private long mDirtyFlags = -1;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    /**
     * Holds bindings[0], the layout's root. Inside the constructor the parameter named root hides
     * this field, so setRootTag receives the parameter.
     */
    public final LinearLayout root;
    private CheckinViewModel mViewModel;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private CheckInBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Six slots, for the root and the five views written below; no id map is used.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so the first pass writes all five
            // views. A null view model leaves the texts and the image empty.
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

    /**
     * Registering before storing routes the new view model's changes to slot 0. Bit 0x1 is in
     * every mask, so a new view model rewrites every view, and 85 tells observers of this binding
     * that it changed.
     */
    public final void setViewModel(CheckinViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static CheckInBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other layout tag raises a RuntimeException before a view is cast.
        if (!"layout/fragment_not_check_in_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckInBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only slot 0 is observed; other slots return false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    // Each property of the view model that the layout reads gets its own dirty bit
    private boolean onChangeViewModel(int fieldId) {
        long bit;
        // Example: field 8 sets bit 0x20, which only mask 0x121 contains, so a change to
        // ticketImage rewrites just the image. Matched against the masks below, field 42 feeds
        // checkinStartText, 83 ticketTitle, 28 checkinMessage, 20 dateRange, 41 visible and 67
        // checkinEnabled.
        switch (fieldId) {
            case 0 : bit = 0x1L; break;
            case 42 : bit = 0x2L; break;
            case 83 : bit = 0x4L; break;
            case 28 : bit = 0x8L; break;
            case 20 : bit = 0x10L; break;
            case 8 : bit = 0x20L; break;
            case 41 : bit = 0x40L; break;
            case 67 : bit = 0x80L; break;
            default : return false;
        }
        synchronized(this) {
                mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing while holding the lock lets a change reported during the pass set its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckinViewModel viewModel = mViewModel;
        // These defaults are what a null view model leaves: null texts, no image and check-in
        // disabled.
        java.lang.String viewModelCheckinStartText = null;
        java.lang.String viewModelTicketTitle = null;
        java.lang.String viewModelCheckinMessage = null;
        java.lang.String viewModelDateRange = null;
        Bitmap viewModelTicketImage = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelCheckinEnabled = false;
        // 0x1ff covers the first bind and every view-model bit. Each value below is read under its
        // own mask; a null view model leaves the defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                    viewModelCheckinStartText = viewModel.checkinStartText;
                }
                if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                    viewModelTicketTitle = viewModel.ticketTitle;
                }
                if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                    viewModelCheckinMessage = viewModel.checkinMessage;
                }
                if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                    viewModelDateRange = viewModel.dateRange;
                }
                if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                    viewModelTicketImage = viewModel.ticketImage;
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    boolean viewModelVisible;
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    else {
                        // A null view model counts as not visible, which hides the check-in
                        // message and shows the start text.
                        viewModelVisible = false;
                    }
                    if ((dirtyFlags & 0x141L) != 0) {
                        if (viewModelVisible) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = viewModelVisible ? View.VISIBLE : View.GONE;
                    // read viewModel.visible ? View.GONE : View.VISIBLE
                    viewModelVisibleViewGONEViewVISIBLE = viewModelVisible ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                    viewModelCheckinEnabled = viewModel.checkinEnabled;
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {
                this.mboundView1.setImageBitmap(viewModelTicketImage);
        }
        if ((dirtyFlags & 0x105L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, viewModelTicketTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, viewModelDateRange);
        }
        if ((dirtyFlags & 0x109L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelCheckinMessage);
        }
        if ((dirtyFlags & 0x141L) != 0) {
                // Example: visible true makes the message VISIBLE and the start text GONE. After
                // field 41 turns it false, bit 0x40 hits only this mask, and the two swap.
                this.mboundView4.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // The message view takes its text, visibility and enabled state from three
                // separate masks, so a change to one of those fields leaves the other two as they
                // were.
                this.mboundView4.setEnabled(viewModelCheckinEnabled);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                // The start text is rewritten even while hidden, so it is already current when
                // visible turns false.
                TextViewBindingAdapter.setText(this.mboundView5, viewModelCheckinStartText);
        }
    }
}
