/*
 * Binds the QR-code edit layout: a title text and the root take their text and colors from a
 * QrCodeEditPresenter, and an included toolbar gets an ActionBarViewModel. The presenter is
 * watched through local slot 2, where field ids 0, 9, 29 and 27 set bits 0x4, 0x8, 0x10 and 0x20.
 * The model uses slot 0 and bit 0x1. executeBindings() takes and clears the bits, reads only the
 * presenter values whose mask matches, writes the matching views, then runs the toolbar's
 * bindings.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenter;

public final class QrCodeEditBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final TextView listTitle;
    public final FrameLayout fragmentContainer;
    public final ToolbarBinding toolbar;
    private final RelativeLayout mboundView0;
    private ActionBarViewModel mModel;
    private QrCodeEditPresenter mViewModel;
    
    static {
        // Four slots: 0 root, 1 title, 2 toolbar binding, and 3 the container found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
    }
    private QrCodeEditBinding(DataBindingComponent bindingComponent, View root) {
        // Three local slots are reserved, matching the three cases of onFieldChange; setViewModel
        // uses slot 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listTitle = (TextView) bindings[1];
        this.listTitle.setTag(null);
        // The container keeps its tag, since it receives no bound value.
        this.fragmentContainer = (FrameLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[2];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit 0x40 is set, and every mask in executeBindings() includes it.
            mDirtyFlags = 0x40L;
        }
        // Makes the toolbar write all of its views on its first pass as well.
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
        // Slot 0 routes the model's own field-0 change to onChangeModel and bit 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public final void setViewModel(QrCodeEditPresenter ViewModel) {
        // Observing the presenter in slot 2 sends its property changes to onChangeTheme.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three presenter masks, so a new presenter rewrites color, title and
            // background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static QrCodeEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or wrong tag makes the equals check fail and throws.
        if (!"layout/activity_qr_code_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodeEditBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                return onChangeTheme(fieldId);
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
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Each property of the view model that the layout reads gets its own dirty bit
    private boolean onChangeTheme(int fieldId) {
        // Field 0 sets 0x4, which every presenter mask holds; 9 feeds only the background mask
        // 0x4c, 29 only the color mask 0x54, and 27 only the title mask 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // These defaults stay when the presenter is null or its bit is clear. The same masks guard
        // the writes below, so a default is written only when the presenter is null.
        int textColor = 0;
        java.lang.String viewModelEditTitle = null;
        ActionBarViewModel model = mModel;
        QrCodeEditPresenter viewModel = mViewModel;
        int backgroundColor = 0;
        // 0x7c joins all presenter masks; when only 0x1 or 0x2 is set, nothing is read from the
        // presenter.
        if ((dirtyFlags & 0x7cL) != 0) {
                // For example, a field-9 change leaves 0x8: only 0x4c matches, so the background
                // color is parsed and the root's background is replaced, while color and title are
                // untouched.
                if ((dirtyFlags & 0x54L) != 0 && viewModel != null) {
                    textColor = AppUtils.parseOpaqueColor(viewModel.textColor);
                }
                if ((dirtyFlags & 0x64L) != 0 && viewModel != null) {
                    viewModelEditTitle = viewModel.caption;
                }
                if ((dirtyFlags & 0x4cL) != 0 && viewModel != null) {
                    backgroundColor = AppUtils.parseOpaqueColor(viewModel.backgroundColor);
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {
                this.listTitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindingAdapter.setText(this.listTitle, viewModelEditTitle);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        // The toolbar gets the model only on the first pass or after a model change, which
        // together make 0x41.
        if ((dirtyFlags & 0x41L) != 0) {
                toolbar.setModel(model);
        }
        // The toolbar's own pending writes then run.
        executeBindingsOn(this.toolbar);
    }
}
