/*
 * Binds the goods confirmation layout to a SubmitViewModel and to the toolbar's
 * ActionBarViewModel. Each setter registers its model at its own observable slot (0 and 1), sets a
 * dirty bit and requests a rebind, and later change notices from those models reach onFieldChange,
 * which maps the field id to a bit. executeBindings snapshots and clears the bits and parses both
 * colours from the view model on every pass. It then updates only the views whose mask overlaps
 * the snapshot, and ends with the toolbar's own bindings.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SubmitViewModel;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;

/**
 * Goods confirmation screen: the concert caption, the selected goods (the R.id.list fragment) and
 * the "create QR code" button, which posts NavigateEvent(ConfirmDialogController) on the view
 * model's navigator; the activity then shows the confirm dialog.
 * Dirty bits: 0x1 is the toolbar model, 0x2 a new view model or its field 0. Fields 9, 29, 5, 2
 * and 83 use 0x4 to 0x40, and 0x80 is the first bind.
 */
public final class ActivityGoodsConfirmBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor replaces them with the first-bind bit 0x80.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView2;
    public final ToolbarBinding toolbar;
    public final FrameLayout fragmentContainer;
    private ActionBarViewModel mActionBarViewModel;
    private SubmitViewModel mViewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar is included directly under the root at binding slot 3; the caption and the
        // button take slots 1 and 2 through their binding tags.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
    }
    private ActivityGoodsConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two localFieldId cases handled in onFieldChange(int, int).
        super(bindingComponent, root, 2);
        // Slots: root 0, caption 1, button 2, toolbar 3 and list 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[3];
        this.setContainedBinding(this.toolbar);
        // The fragment slot is found by id, so its tag is left as it is and no expression updates
        // it.
        this.fragmentContainer = (FrameLayout) bindings[4];
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        // Makes the included toolbar bind all of its values on the first pass as well.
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
        // Pending toolbar work counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void setActionBarViewModel(ActionBarViewModel ActionBarViewModel) {
        // Slot 0 matches case 0 in onFieldChange, so the toolbar model's notices set 0x1.
        updateRegistration(0, ActionBarViewModel);
        this.mActionBarViewModel = ActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public final void setViewModel(SubmitViewModel ViewModel) {
        // Slot 1 matches case 1 in onFieldChange, which routes the view model's notices to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static ActivityGoodsConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other root throws before a single cast is
        // made.
        if (!"layout/activity_goods_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsConfirmBinding(bindingComponent, view);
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
    private boolean onChangeViewModel(int fieldId) {
        // Each observed field gets one bit. Example: a change to field 29 sets 0x8, and in
        // executeBindings only the 0xbe mask contains it, so the caption and button colours are
        // applied again while the root background and the caption text stay as they are.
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
        } else if (fieldId == 83) {
            bit = 0x40L;
        } else {
            // Unlisted field ids return false, so no rebind is requested for them.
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
        final SubmitViewModel viewModel = mViewModel;
        // With no view model both colours stay 0, which Android reads as transparent.
        int backgroundColor = 0;
        int textColor = 0;
        if (viewModel != null) {
            // Both colours are parsed on every pass, whichever bit is set, so every branch below
            // sees current values.
            backgroundColor = AppUtils.parseOpaqueColor(viewModel.backgroundColor);
            textColor = AppUtils.parseOpaqueColor(viewModel.textColor);
        }
        // 0x86 is a new view model, field 9 or the first bind.
        if ((dirtyFlags & 0x86L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        // 0xbe is a new view model, any colour field or the first bind: the caption takes the text
        // colour, and the button the text colour behind the background colour.
        if ((dirtyFlags & 0xbeL) != 0) {
                this.mboundView1.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(textColor));
                this.mboundView2.setTextColor(backgroundColor);
        }
        // 0xc2 is a new view model, field 83 or the first bind.
        if ((dirtyFlags & 0xc2L) != 0) {
                // A null view model clears the caption.
                TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.caption : null);
        }
        // 0x82 is a new view model or the first bind: the click goes to the new model.
        if ((dirtyFlags & 0x82L) != 0) {
                // The listener captures this pass's viewModel. A new model sets 0x2, which
                // rebuilds the listener, and a null model removes it.
                this.mboundView2.setOnClickListener(viewModel == null ? null
                        : v -> viewModel.navigator.post(new NavigateEvent(ConfirmDialogController.class)));
        }
        // 0x81 is a new toolbar model or the first bind.
        if ((dirtyFlags & 0x81L) != 0) {
                toolbar.setModel(actionBarViewModel);
        }
        // The toolbar's own pending bindings run on every pass.
        executeBindingsOn(this.toolbar);
    }
}
