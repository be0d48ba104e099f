/*
 * Wraps the goods image dialog layout without binding any data. bind accepts only a root tagged as
 * that layout, the constructor picks the pager, tabs and rainbow image out of the mapped views by
 * id, and the first-bind bit is the only state, cleared by the first executeBindings. Everything
 * the views show or do is set from outside through the public fields.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.pritedor.tour.news.R;

/**
 * Goods image pager dialog: the pager, its tabs and the animated rainbow mark that closes the
 * dialog. The layout binds no variable; the dialog fragment wires the views. Dirty bits: 0x1 is the
 * first bind.
 */
public final class FragmentGoodsImageDialogBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final ViewPager viewPager;
    public final TabLayout tabs;
    public final ImageView rainbow;

    static {
        sIncludes = null;
        // Each id is put with its slot in the array mapBindings returns, slot 0 being the root;
        // changing a slot number needs the matching index and cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.rainbow, 3);
    }
    private FragmentGoodsImageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No variable is bound, so no local field is watched.
        super(bindingComponent, root, 0);
        // 4 is the number of slots: the root plus the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root was found through its tag, so only its tag is cleared; the three views
        // found by id keep theirs.
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.tabs = (TabLayout) bindings[2];
        this.rainbow = (ImageView) bindings[3];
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

    public static FragmentGoodsImageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_image_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsImageDialogBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
