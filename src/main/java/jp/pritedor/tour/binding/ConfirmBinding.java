/*
 * Binds the two buttons of the QR-code creation confirm layout to a ConfirmDialogController.
 * setCheckInTop registers the controller as the observable at local field 0 and sets bit 0x1,
 * while the constructor sets 0x2. executeBindings takes and clears the bits under the lock and,
 * when either bit is set, points both click listeners at the current controller. Property changes
 * come back through onFieldChange, where only field 0 counts.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import jp.pritedor.tour.event.FlagEvent;
import jp.pritedor.tour.presentation.detail2.ConfirmDialogController;

/**
 * QR-code creation confirm dialog: OK posts FlagEvent(true) and cancel FlagEvent(false) on the
 * controller's navigator. Dirty bits: 0x1 is a new controller or its field 0, and 0x2 is the first
 * bind.
 */
public final class ConfirmBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every dirty bit is read and written under this object's lock, so a bit set by a setter or an
     * observer while executeBindings runs is kept for the next pass instead of being lost.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    private final Button mboundView2;
    private ConfirmDialogController mCheckInTop;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // The 3 is the number of view slots in the layout, root included: slot 0 is the root, and
        // slots 1 and 2 are the OK and cancel buttons found through their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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

    /**
     * A null controller is accepted and removes both click listeners at the next rebind; the
     * registration at local field 0 moves to the new object.
     */
    public final void setCheckInTop(ConfirmDialogController CheckInTop) {
        updateRegistration(0, CheckInTop);
        this.mCheckInTop = CheckInTop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public static ConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_qr_create_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckInTop(fieldId);
        }
        return false;
    }
    private boolean onChangeCheckInTop(int fieldId) {
        // Only fieldId 0, a change of the whole controller, marks it dirty and rewires the clicks;
        // any other property returns false and leaves the listeners alone.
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
            mDirtyFlags = 0;
        }
        // Copied into a final local so the lambdas keep the controller of this pass; navigator is
        // read only when a button is tapped, so a later change of that field reaches the click
        // without a rebind.
        final ConfirmDialogController checkInTop = mCheckInTop;
        // 0x3 is a new controller or the first bind: the clicks go to the new controller.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setOnClickListener(checkInTop == null ? null
                        : v -> checkInTop.navigator.post(new FlagEvent(true)));
                this.mboundView2.setOnClickListener(checkInTop == null ? null
                        : v -> checkInTop.navigator.post(new FlagEvent(false)));
        }
    }
}
