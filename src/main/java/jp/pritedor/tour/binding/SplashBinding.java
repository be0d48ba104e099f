/*
 * Wraps the splash layout's root RelativeLayout in a binding that writes nothing to its views. The
 * dirty flags still follow the usual cycle: the constructor sets the first-bind bit 0x2 and
 * requests a rebind, a field-0 change from local slot 0 sets 0x1, and executeBindings() only
 * clears them.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import jp.pritedor.tour.presentation.detail.SettingsViewModel;

public final class SplashBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public SettingsViewModel viewModel;
    
    static {
        // With no includes and no views found by id, the mapped array holds just the root in slot
        // 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    public static SplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on a null or different tag.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashBinding(bindingComponent, view);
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
        // A field-0 change still marks the binding dirty and triggers a pass, though that pass
        // writes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // With no bound views there is nothing to read, so clearing the flags is the whole pass,
        // after which hasPendingBindings() returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
