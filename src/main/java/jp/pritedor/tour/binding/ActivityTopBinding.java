/*
 * Binds the drawer screen: the DrawerLayout root at slot 0, the content column at slot 1 that
 * includes the toolbar, and the container and drawer fragment slots found by id. The only observed
 * model is the ActionBarViewModel set through setActionBar. Its notices come back through
 * onFieldChange, and executeBindings passes the model on to the included toolbar and then runs the
 * toolbar's bindings.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.CheckoutViewModel;

/**
 * Dirty bits: 0x1 is a new toolbar model or its field 0, and 0x2 is the first bind. The content
 * column at 1 includes the toolbar at 2; the fragment slots container and drawer are found by id.
 */
public final class ActivityTopBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor replaces them with the first-bind bit.
     */
    private long mDirtyFlags = -1;
    public final FrameLayout container;
    public final FrameLayout drawer;
    public final DrawerLayout drawerLayout;
    private final LinearLayout mboundView1;
    /**
     * Private, so callers reach the toolbar only through setActionBar.
     */
    private final ToolbarBinding toolbar;
    private ActionBarViewModel mActionBar;
    /**
     * Assigning this public field sets no dirty bit, and executeBindings() never reads it.
     */
    public CheckoutViewModel viewModel;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under view 1, the content column, not under the root, so the toolbar is
        // laid out inside that column.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        // Found by id only, so their tags are not cleared and nothing binds to them.
        sViewsWithIds.put(R.id.drawer, 4);
    }
    private ActivityTopBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.drawer = (FrameLayout) bindings[4];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit remains, and 0x3 in executeBindings includes it, so the
            // first pass hands the model to the toolbar even if setActionBar was never called.
            mDirtyFlags = 0x2L;
        }
        // Makes the included toolbar bind everything on its first pass too.
        toolbar.invalidateAll();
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
        // Pending toolbar work counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void setActionBar(ActionBarViewModel ActionBar) {
        // Slot 0 matches case 0 in onFieldChange, so the model's notices reach onChangeActionBar.
        updateRegistration(0, ActionBar);
        this.mActionBar = ActionBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public static ActivityTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root that is not tagged for this layout throws before the constructor casts its
        // views.
        if (!"layout/activity_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar(fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(int fieldId) {
        // Field id 0 is a change to the whole model; other fields return false and schedule
        // nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a change made during this pass sets bits for the next
            // one.
            mDirtyFlags = 0;
        }
        ActionBarViewModel actionBar = mActionBar;
        // 0x3 is a new toolbar model (0x1) or the first bind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                toolbar.setModel(actionBar);
        }
        executeBindingsOn(this.toolbar);
    }
}
