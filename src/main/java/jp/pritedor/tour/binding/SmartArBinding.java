/*
 * Binds the smart-AR screen, where the only data-bound part is an included toolbar that receives
 * an ActionBarViewModel through setToolbar. The root RelativeLayout and the holder FrameLayout are
 * mapped but receive no bound values, and only the root's tag is cleared. Each executeBindings()
 * pass takes and clears the dirty bits. It hands the model to the toolbar after a model change or
 * on the first pass, then runs the toolbar's pending bindings.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.DetailViewModel;

/**
 * Dirty bits: 0x1 is the toolbar model, 0x2 is local field 1, 0x4 is local field 2, and 0x8 is the
 * first bind. Only the included toolbar is bound, and viewModel is a plain public field that
 * executeBindings()
 * never reads.
 */
public final class SmartArBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor narrows it to the first-bind bit.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout glViewController;
    public final FrameLayout glViewHolder;
    public final ToolbarBinding toolbar;
    /**
     * Holds the model last passed to setToolbar; the included toolbar's binding is the separate
     * toolbar field.
     */
    private ActionBarViewModel mToolbar;
    public DetailViewModel viewModel;
    
    static {
        // Three slots: 0 root, 1 toolbar binding, and 2 the holder found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glViewHolder, 2);
    }
    private SmartArBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three localFieldId cases handled in onFieldChange(int, int).
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.glViewController = (RelativeLayout) bindings[0];
        this.glViewController.setTag(null);
        // The holder keeps its tag, since it receives no bound values.
        this.glViewHolder = (FrameLayout) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    public final void setToolbar(ActionBarViewModel Toolbar) {
        // Observing the model in slot 0 sends its field-0 changes to onChangeToolbar, which sets
        // the same bit 0x1.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public static SmartArBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws before anything is mapped.
        if (!"layout/activity_smart_ar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmartArBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                return onChangeViewModelGlViewController(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGlViewController(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // This local shadows the toolbar field, hence this.toolbar for the binding on the next
        // line.
        ActionBarViewModel toolbar = mToolbar;
        // 0x9 is the model bit plus the first-bind bit. For example, a local-field-1 change leaves
        // 0x2, which misses it, so only executeBindingsOn runs.
        if ((dirtyFlags & 0x9L) != 0) {
                this.toolbar.setModel(toolbar);
        }
        executeBindingsOn(this.toolbar);
    }
}
