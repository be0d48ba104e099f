/*
 * Connects the privacy-policy layout to its data: the root is a LinearLayout, and the only bound
 * content is an included toolbar layout whose own binding receives an ActionBarViewModel. setModel
 * stores the model, listens to it through local slot 0 and marks bit 0x1. A later change reported
 * by that observable comes back through onFieldChange and sets the same bit. executeBindings()
 * takes and clears the bits under the lock. It passes the model to the toolbar when bit 0x1 or the
 * first-bind bit 0x4 is set, then runs the toolbar's pending bindings in the same pass.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.PrivacyPolicyScreen;

public final class PrivacyPolicyBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor replaces it with the first-bind bit.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ToolbarBinding toolbar;
    private ActionBarViewModel mModel;
    /**
     * Assigning this public field sets no dirty bit, and executeBindings() never reads it.
     */
    public PrivacyPolicyScreen viewModel;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside the view in slot 0, and its binding is placed in slot 1 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = null;
    }
    private PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two localFieldId cases handled in onFieldChange(int, int).
        super(bindingComponent, root, 2);
        // Slot 0 is the root LinearLayout and slot 1 is the toolbar binding; the count 2 sizes
        // that array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag only serves the check in bind(); it is cleared before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit is set, so the first executeBindings() pass hands the
            // toolbar its model
            // even if setModel was never called.
            mDirtyFlags = 0x4L;
        }
        // Marks every toolbar binding dirty so the toolbar is fully written on its own first pass
        // too.
        toolbar.invalidateAll();
        // rebind dependencies
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Pending means this binding has any dirty bit or the included toolbar still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void setModel(ActionBarViewModel Model) {
        // Slot 0 must match case 0 of onFieldChange, so changes the model reports later set the
        // same bit 0x1 as this call.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public static PrivacyPolicyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or differs from the expected layout tag fails the equals check
        // and throws, so a view from another layout is never wrapped.
        if (!"layout/activity_privacy_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrivacyPolicyBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0 of the observable in slot 1 sets 0x2; other ids return false and request
        // no pass.
        if (fieldId == 0) {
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
        // The flags are read and cleared under the same lock, so a change flagged while
        // executeBindings() runs
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionBarViewModel model = mModel;
        // For example, after setModel the bits are 0x1, 0x1 & 0x5 is nonzero, and the toolbar gets
        // the new model; on the first pass 0x4 does the same with whatever mModel holds, possibly
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setModel(model);
        }
        // Runs the toolbar's own executeBindings now, so a model handed over above reaches its
        // views in this pass.
        executeBindingsOn(this.toolbar);
    }
}
