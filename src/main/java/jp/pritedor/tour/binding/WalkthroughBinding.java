/*
 * Holds the views of one walkthrough page, found by id through mapBindings. The layout declares no
 * variables, so nothing is observed and executeBindings only clears the dirty flags. The
 * constructor marks the first bind and requests a rebind; once that pass runs, hasPendingBindings
 * returns false.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.news.R;

/**
 * One walkthrough page. The layout has no variables: the fragment writes the image and texts into
 * the views found by id. Dirty bit 0x1 is the first bind.
 */
public final class WalkthroughBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final ImageView image;
    public final TextView mainTitle;
    private final LinearLayout mboundView0;
    public final TextView note;
    public final TextView subTitle;
    
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, the root, is found by its
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.mainTitle, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.note, 4);
    }
    private WalkthroughBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no model is ever registered.
        super(bindingComponent, root, 0);
        // Five slots: the root and the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.mainTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the four children are reached by id.
        this.mboundView0.setTag(null);
        this.note = (TextView) bindings[4];
        this.subTitle = (TextView) bindings[3];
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

    public static WalkthroughBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_walkthrough_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkthroughBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no variables to write.
            mDirtyFlags = 0;
        }
    }
}
