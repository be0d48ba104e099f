/*
 * Binds the goods list layout to a ProfileViewModel and to the toolbar's ActionBarViewModel. The
 * setters register the two models at observable slots 0 and 1 and set their bits, and later change
 * notices reach onFieldChange, which turns field ids into bits. executeBindings snapshots and
 * clears the bits and parses both colours on every pass. It then repaints and rewires only the
 * views whose mask overlaps the snapshot, and finally runs the included toolbar's bindings. The
 * panel's visibility is never set here; only the clicks that ask for it are wired.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.ProfileViewModel;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;

/**
 * Goods list screen: the category list, the selected-goods panel (selectionContainer, holding the
 * R.id.list fragment, over the dimmed backgroundView) and the bottom bar. The bar's "selected
 * goods" button and a tap on the dimmed background post NavigateEvent(ProfileViewModel), which
 * opens or closes the panel; "next" posts NavigateEvent(SubmitViewModel). The concert's background
 * colour fills the screen, and its text colour the bar.
 * Dirty bits: 0x1 is the toolbar model, 0x2 a new view model or its field 0. Fields 9, 29, 5 and 2
 * use 0x4 to 0x20, and 0x40 is the first bind.
 */
public final class ActivityGoodsListBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor replaces them with the first-bind bit 0x40.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    public final View backgroundView;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final LinearLayout selectionContainer;
    public final FrameLayout fragmentContainer;
    private ActionBarViewModel mActionBarViewModel;
    private ProfileViewModel mViewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar is included directly under the root at binding slot 5.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.selectionContainer, 7);
        sViewsWithIds.put(R.id.list, 8);
    }
    private ActivityGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two localFieldId cases handled in onFieldChange(int, int).
        super(bindingComponent, root, 2);
        // Slots: root 0, bar 1, its buttons 2 and 3, backgroundView 4, toolbar 5, and the id views
        // 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        // The dimmed background carries a binding tag because it receives the panel click
        // listener.
        this.backgroundView = (View) bindings[4];
        this.backgroundView.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[5];
        this.setContainedBinding(this.toolbar);
        this.recyclerView = (RecyclerView) bindings[6];
        this.selectionContainer = (LinearLayout) bindings[7];
        this.fragmentContainer = (FrameLayout) bindings[8];
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit is left, and 0x40 lies inside every mask in executeBindings,
            // so the first pass sets every bound view.
            mDirtyFlags = 0x40L;
        }
        // Makes the included toolbar bind all of its values on the first pass too.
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

    public final void setActionBarViewModel(ActionBarViewModel ActionBarViewModel) {
        // Slot 0 matches case 0 in onFieldChange.
        updateRegistration(0, ActionBarViewModel);
        this.mActionBarViewModel = ActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public final void setViewModel(ProfileViewModel ViewModel) {
        // Slot 1 matches case 1, which routes the view model's notices to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static ActivityGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of any other layout throws here, before the constructor casts its views.
        if (!"layout/activity_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsListBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBarViewModel(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Field 30 (expanded) is left to the activity, which animates the panel itself.
    private boolean onChangeViewModel(int fieldId) {
        // Example: a change to field 5 sets 0x10. The 0x7e mask contains it, so the bar and button
        // colours are reapplied, but 0x46 does not, so the root background stays as it was.
        long bit;
        if (fieldId == 0) {
            bit = 0x2L;
        } else if (fieldId == 9) {
            bit = 0x4L;
        } else if (fieldId == 29) {
            bit = 0x8L;
        } else if (fieldId == 5) {
            bit = 0x10L;
        } else if (fieldId == 2) {
            bit = 0x20L;
        } else {
            // Every other field id returns false and schedules no rebind.
            return false;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionBarViewModel actionBarViewModel = mActionBarViewModel;
        final ProfileViewModel viewModel = mViewModel;
        // With no view model both colours stay 0, which Android treats as transparent.
        int backgroundColor = 0;
        int textColor = 0;
        if (viewModel != null) {
            // Parsed on every pass, whatever bit is set, so each branch below uses current values.
            backgroundColor = AppUtils.parseOpaqueColor(viewModel.backgroundColor);
            textColor = AppUtils.parseOpaqueColor(viewModel.textColor);
        }
        // 0x46 is a new view model, field 9 or the first bind.
        if ((dirtyFlags & 0x46L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        // 0x7e is a new view model, any colour field or the first bind: the bar takes the text
        // colour and its buttons the background colour.
        if ((dirtyFlags & 0x7eL) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(textColor));
                this.mboundView2.setTextColor(backgroundColor);
                this.mboundView3.setTextColor(backgroundColor);
        }
        // 0x42 is a new view model or the first bind: the clicks go to the new model.
        if ((dirtyFlags & 0x42L) != 0) {
                // One listener instance serves both the selected-goods button and the dimmed
                // background, so either tap posts the same event; a null view model removes it
                // from both.
                View.OnClickListener panelClick = viewModel == null ? null
                        : v -> viewModel.navigator.post(new NavigateEvent(ProfileViewModel.class));
                this.mboundView2.setOnClickListener(panelClick);
                this.backgroundView.setOnClickListener(panelClick);
                // The lambdas capture this pass's viewModel; a new model sets 0x2, which rebuilds
                // all three listeners.
                this.mboundView3.setOnClickListener(viewModel == null ? null
                        : v -> viewModel.navigator.post(new NavigateEvent(SubmitViewModel.class)));
        }
        // 0x41 is a new toolbar model or the first bind.
        if ((dirtyFlags & 0x41L) != 0) {
                toolbar.setModel(actionBarViewModel);
        }
        // The toolbar's own pending bindings run on every pass.
        executeBindingsOn(this.toolbar);
    }
}
