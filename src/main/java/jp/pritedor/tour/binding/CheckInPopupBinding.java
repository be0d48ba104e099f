/*
 * Shows an ItemDetailViewModel in the check-in popup. The constructor collects nine views: six it
 * writes itself, and three found by id that it exposes through public fields and never writes.
 * setViewModel registers the view model in slot 0, and each property the view model reports
 * becomes a dirty bit in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * reads only the fields whose masks are hit and writes the matching views.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.ItemDetailViewModel;

/**
 * The check-in popup: venue name and image in the upper half (aboveView), sales start and end, the
 * extended-sales mark while available, and the check-in button in the lower half (belowView).
 * Dirty bits: 0x1 is a new view model or its field 0. Fields 61, 58, 73, 26 and 18 use 0x2 to
 * 0x20, and 0x40 is the first bind.
 */
public final class CheckInPopupBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor narrows it to the first-bind bit 0x40.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout aboveView;
    public final LinearLayout belowView;
    public final Button checkInButton;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private ItemDetailViewModel mViewModel;
    
    static {
        sIncludes = null;
        // The id map puts aboveView, belowView and checkInButton in slots 6 to 8, so mapBindings
        // finds them by id. Their tags are left alone below, and executeBindings never writes
        // them, so anything they show or do is set outside this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboveView, 6);
        sViewsWithIds.put(R.id.belowView, 7);
        sViewsWithIds.put(R.id.checkInButton, 8);
    }
    private CheckInPopupBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 5 for the views written below, 6 to 8 for the ones found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aboveView = (LinearLayout) bindings[6];
        this.belowView = (LinearLayout) bindings[7];
        this.checkInButton = (Button) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x40 is in every mask, so the first pass writes all six bound views, with empty
            // values while no view model is set.
            mDirtyFlags = 0x40L;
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
     * Registering first routes the new view model's changes to slot 0. Bit 0x1 is in every mask,
     * so every bound view is rewritten, and 85 tells observers of this binding that it changed.
     */
    public final void setViewModel(ItemDetailViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static CheckInPopupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout raises a RuntimeException before a view is cast.
        if (!"layout/fragment_check_in_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckInPopupBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    // Each property of the view model that the layout reads gets its own dirty bit
    private boolean onChangeViewModel(int fieldId) {
        long bit;
        // Matched against the masks below: title comes from 61 (mask 0x43), available from 58
        // (0x45), startTime from 73 (0x49), endTime from 26 (0x51) and image from 18 (0x61).
        // Example: a change to endTime sets 0x10 and rewrites only mboundView4.
        switch (fieldId) {
            case 0 : bit = 0x1L; break;
            case 61 : bit = 0x2L; break;
            case 58 : bit = 0x4L; break;
            case 73 : bit = 0x8L; break;
            case 26 : bit = 0x10L; break;
            case 18 : bit = 0x20L; break;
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
            // A change reported during this pass sets its bit again after the clear and is handled
            // by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelEndTime = null;
        Bitmap viewModelImage = null;
        int viewModelAvailableViewVISIBLEViewGONE = 0;
        // 0x7f covers the first bind and every view-model bit. Each value below is read under its
        // own mask; a null view model leaves the defaults.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    boolean viewModelAvailable;
                    if (viewModel != null) {
                        // read viewModel.available
                        viewModelAvailable = viewModel.available;
                    }
                    else {
                        // A null view model counts as unavailable, so mboundView5 is hidden.
                        viewModelAvailable = false;
                    }
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModelAvailable) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read viewModel.available ? View.VISIBLE : View.GONE
                    viewModelAvailableViewVISIBLEViewGONE = viewModelAvailable ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    viewModelStartTime = viewModel.startTime;
                }
                if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    viewModelEndTime = viewModel.endTime;
                }
                if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                    viewModelImage = viewModel.image;
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.mboundView2.setImageBitmap(viewModelImage);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, viewModelStartTime);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelEndTime);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                // mboundView5 gets only its visibility here; its text is never written by this
                // class.
                this.mboundView5.setVisibility(viewModelAvailableViewVISIBLEViewGONE);
        }
    }
}
