/*
 * Binds an ActionBarViewModel to the toolbar views. A change on the model sets one bit in
 * mDirtyFlags, and executeBindings then rewrites only the views whose bits are set. setModel
 * registers the model as observed slot 0, marks 0x1 and requests a rebind, and invalidateAll marks
 * 0x800; either bit forces every view and every click listener to be rewritten. The flags are read
 * and cleared under the instance lock, so a bit set after a pass takes its snapshot stays for the
 * next pass.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.presentation.detail.ActionBarViewModel;

/**
 * Binding of the shared toolbar layout, included by every screen. It shows the model's title, and
 * each of the model's flags shows one button, whose click calls the model's handler:
 * loading (7) back, visible (51) menu, saved (50) manual, editing (60) QR, enabled (25) edit,
 * ready (55) cancel, selected (11) next, expanded (65) save, dismissed (17) close.
 * Dirty bits: 0x1 is a new model or its field 0, fields 79, 7, 51, 50, 60, 25, 55, 11, 65 and 17
 * use 0x2 to 0x400, and 0x800 is the first bind.
 */
public final class ToolbarBinding extends ViewDataBinding {
    /**
     * The index of a field id gives its dirty bit, 0x2 << index: 79 at index 0 sets 0x2, and 17 at
     * index 9 sets 0x2 << 9 = 0x400. The order must match the bit tests in executeBindings.
     */
    private static final int[] FIELD_IDS = {79, 7, 51, 50, 60, 25, 55, 11, 65, 17};
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x800.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final Button backButton;
    public final Button menuButton;
    public final TextView titleText;
    public final Button manualButton;
    public final Button qrButton;
    public final Button editButton;
    public final Button cancelButton;
    public final Button nextButton;
    public final Button saveButton;
    public final Button closeButton;
    private ActionBarViewModel mModel;

    private ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field; slot 0 is the model passed to setModel.
        super(bindingComponent, root, 1);
        // Eleven tagged views: index 0 is the root layout and 1 to 10 are the toolbar children,
        // read below in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (Button) bindings[1];
        this.menuButton = (Button) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.manualButton = (Button) bindings[4];
        this.qrButton = (Button) bindings[5];
        this.editButton = (Button) bindings[6];
        this.cancelButton = (Button) bindings[7];
        this.nextButton = (Button) bindings[8];
        this.saveButton = (Button) bindings[9];
        this.closeButton = (Button) bindings[10];
        // Clears the tags of the children once they are held in fields; the root's tag was cleared
        // above.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Marks the first bind, so the first executeBindings writes every view even with no model
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x800 alone already forces every view to be
            // rewritten.
            mDirtyFlags = 0x800L;
        }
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

    public final void setModel(ActionBarViewModel Model) {
        // Swaps the observed object in slot 0, so later changes on this model reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with another tag or with none is rejected before the constructor casts anything.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only slot 0, the model, is observed; a report from any other slot is declined.
        if (localFieldId != 0) {
            return false;
        }
        long bit;
        // Field 0 counts as a whole new model and marks 0x1, which rewrites everything.
        if (fieldId == 0) {
            bit = 0x1L;
        } else {
            int index = 0;
            // Linear search. For example, fieldId 51 stops at index 2, so the bit is 0x2 << 2 =
            // 0x8, the menu button's bit.
            while (index < FIELD_IDS.length && FIELD_IDS[index] != fieldId) {
                index++;
            }
            if (index == FIELD_IDS.length) {
                // An unknown field id marks nothing, and the false return means no rebind is
                // needed.
                return false;
            }
            bit = 0x2L << index;
        }
        synchronized(this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, then work on the copy, so a change that arrives
            // during this pass sets a new bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view and listener in this pass uses the same model.
        final ActionBarViewModel model = mModel;
        // 0x801 is a new model or the first bind: every view is rewritten and the clicks go to
        // the new model.
        long all = dirtyFlags & 0x801L;
        // For example, dirtyFlags 0x8 leaves all at 0 and passes only the menu test, while 0x800
        // passes every test.
        if ((all | (dirtyFlags & 0x2L)) != 0) {
            TextViewBindingAdapter.setText(this.titleText, model != null ? model.title : null);
        }
        if ((all | (dirtyFlags & 0x4L)) != 0) {
            // With a null model each flag counts as false, so every button is GONE and the title
            // is set to null.
            show(this.backButton, model != null && model.loading);
        }
        if ((all | (dirtyFlags & 0x8L)) != 0) {
            show(this.menuButton, model != null && model.visible);
        }
        if ((all | (dirtyFlags & 0x10L)) != 0) {
            show(this.manualButton, model != null && model.saved);
        }
        if ((all | (dirtyFlags & 0x20L)) != 0) {
            show(this.qrButton, model != null && model.editing);
        }
        if ((all | (dirtyFlags & 0x40L)) != 0) {
            show(this.editButton, model != null && model.enabled);
        }
        if ((all | (dirtyFlags & 0x80L)) != 0) {
            show(this.cancelButton, model != null && model.ready);
        }
        if ((all | (dirtyFlags & 0x100L)) != 0) {
            show(this.nextButton, model != null && model.selected);
        }
        if ((all | (dirtyFlags & 0x200L)) != 0) {
            show(this.saveButton, model != null && model.expanded);
        }
        if ((all | (dirtyFlags & 0x400L)) != 0) {
            show(this.closeButton, model != null && model.dismissed);
        }
        // Listeners are replaced only on a new model or the first bind, since a field change keeps
        // the same model; a null model removes them.
        if (all != 0) {
            this.backButton.setOnClickListener(model == null ? null : v -> model.onBackClick());
            this.menuButton.setOnClickListener(model == null ? null : v -> model.onMenuClick());
            this.manualButton.setOnClickListener(model == null ? null : v -> model.onManualClick());
            this.qrButton.setOnClickListener(model == null ? null : v -> model.onQrClick());
            this.editButton.setOnClickListener(model == null ? null : v -> model.onEditClick());
            this.cancelButton.setOnClickListener(model == null ? null : v -> model.onCancelClick());
            this.nextButton.setOnClickListener(model == null ? null : v -> model.onNextClick());
            this.saveButton.setOnClickListener(model == null ? null : v -> model.onSaveClick());
            this.closeButton.setOnClickListener(model == null ? null : v -> model.onCloseClick());
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
