/*
 * Wraps the drawer layout with no data bound to it. bind checks the root tag, the constructor
 * finds the list and the version text by id and clears only the root's tag, and the fragment fills
 * both views through the public fields. Nothing is observed, so onFieldChange always refuses and
 * executeBindings only clears the first-bind bit.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.MenuPresenter;

/**
 * The drawer's menu list and version line, both filled by the fragment. Dirty bit 0x1 is the
 * first bind.
 */
public final class FragmentDrawerBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final RecyclerView drawerList;
    private final LinearLayout mboundView0;
    public final TextView version;
    /**
     * Assigning this public field sets no dirty bit, and executeBindings() never reads it.
     */
    public MenuPresenter presenter;
    
    static {
        sIncludes = null;
        // Views listed here with their slot are found by id rather than by tag; their tags are
        // left as they are, which is why the constructor clears only the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerList, 1);
        sViewsWithIds.put(R.id.version, 2);
    }
    private FragmentDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is ever registered with updateRegistration, so onFieldChange
        // is never given a field to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerList = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.version = (TextView) bindings[2];
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    public static FragmentDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDrawerBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // With no bound expressions the pass only resets the flags, so hasPendingBindings turns
        // false after the first run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
