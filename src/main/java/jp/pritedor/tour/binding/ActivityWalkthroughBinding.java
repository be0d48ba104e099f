/*
 * Binds the walkthrough layout, which includes no other layout, to a WalkthroughViewModel.
 * setViewModel registers the model at observable slot 0, and its notices reach onChangeViewModel,
 * which sets a bit for a whole-object change or for field 10. executeBindings snapshots and clears
 * the bits and, when any of them is set, picks the button text from showHints and applies it. The
 * view pager and tab layout are only mapped here, never bound.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.WalkthroughViewModel;

/**
 * Dirty bits: 0x1 is a new view model or its field 0, 0x2 is field 10 (showHints), and 0x4 is the
 * first bind. The button reads "close" on the last page (showHints) and "next" before it.
 */
public final class ActivityWalkthroughBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor replaces them with the first-bind bit 0x4.
     */
    private long mDirtyFlags = -1;
    public final Button closeButton;
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private WalkthroughViewModel mViewModel;
    
    static {
        // There are no included layouts, so mapBindings is given none.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        // The pager and the tabs are found by id; the close button at slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.tabLayout, 3);
    }
    private ActivityWalkthroughBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeButton = (Button) bindings[1];
        this.closeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit is left, and it falls inside 0x7, so the first pass sets the
            // button text even before a view model is set.
            mDirtyFlags = 0x4L;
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
        // There is no included binding, so only this object's bits decide.
        return false;
    }

    public final void setViewModel(WalkthroughViewModel ViewModel) {
        // Slot 0 matches case 0 in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static ActivityWalkthroughBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout throws here before any cast.
        if (!"layout/activity_walkthrough_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalkthroughBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 is a change to the whole model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Field 10 gets its own bit, so a change to it alone still passes the 0x7 check in
            // executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalkthroughViewModel viewModel = mViewModel;
        // Stays null only when no bit in 0x7 is set, and in that case the setText branch below is
        // skipped too.
        java.lang.String closeText = null;
        // 0x7 is a new view model, field 10 or the first bind. A null view model counts as false.
        if ((dirtyFlags & 0x7L) != 0) {
                boolean viewModelShowHints;
                // Example: on the first pass with no model set, dirtyFlags is 0x4 and showHints is
                // false, so closeText becomes the walkthrough_next string.
                if (viewModel != null) {
                    // read viewModel.showHints
                    viewModelShowHints = viewModel.showHints;
                }
                else {
                    viewModelShowHints = false;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelShowHints) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.showHints ? @string/dialog_close_btn : @string/walkthrough_next
                closeText = viewModelShowHints
                        ? closeButton.getResources().getString(R.string.dialog_close_btn)
                        : closeButton.getResources().getString(R.string.walkthrough_next);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.closeButton, closeText);
        }
    }
}
