/*
 * Binds the how-to detail layout, looking up the root, the included toolbar, the tab strip and the
 * view pager once from the inflated tree. Only the toolbar is data-bound: an ActionBarViewModel
 * set here is registered and marked with bit 0x1. executeBindings later hands it to the toolbar
 * binding and then runs the toolbar's own pass. The tabs and the pager are exposed as public
 * fields, and no binding code in this class touches them. hasPendingBindings reflects this
 * binding's bits and the toolbar's work.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;

/**
 * How-to detail: the toolbar, the page tabs and the page pager.
 * Dirty bits: 0x1 is a new toolbar model or its field 0, and 0x2 is the first bind.
 */
public final class HowToDetailBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ToolbarBinding toolbar;
    private ActionBarViewModel mModel;
    
    static {
        // Four slots are used: root, toolbar, tabs and pager, which matches the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    private HowToDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Slots: root 0, included toolbar 1, and the id views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // From here the only pending bit is the first bind, so the first pass hands the model to
        // the toolbar; it is null unless setModel ran first.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void setModel(ActionBarViewModel Model) {
        // Changing models moves the slot 0 listener from the old model to the new one, so only the
        // current model's reports reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public static HowToDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_manual_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HowToDetailBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only slot 0 exists, because the constructor declared one local field; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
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

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps a bit that is set during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionBarViewModel model = mModel;
        // 0x3 is a new toolbar model or the first bind.
        if ((dirtyFlags & 0x3L) != 0) {
                toolbar.setModel(model);
        }
        // The toolbar's pending work runs here on every pass, whether or not this binding had bits
        // set.
        executeBindingsOn(this.toolbar);
    }
}
