/*
 * Binds the terms-of-service layout: an included toolbar gets an ActionBarViewModel, and a
 * SimpleViewModel decides whether the title text is shown and what the accept button does when
 * clicked. The view model is observed in local slot 1, where field 0 sets 0x2 and field 70 sets
 * 0x4. The model uses slot 0 and bit 0x1, and 0x8 marks the first pass. executeBindings() reads
 * the active flag and reuses one listener object that points at the current view model. It writes
 * visibility, listener and toolbar model by their masks, then runs the toolbar's bindings.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.SimpleViewModel;

public final class TermOfServiceBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor leaves only 0x8.
     */
    private long mDirtyFlags = -1;
    public final Button termsAcceptButton;
    public final TextView txtTermTitle;
    private final ToolbarBinding toolbar;
    private final LinearLayout mboundView0;
    public final TextView txtTerm;
    private ActionBarViewModel mModel;
    private SimpleViewModel mViewModel;
    /**
     * One listener object is created on first need and kept; later passes only repoint it at the
     * current view model.
     */
    private OnClickListenerImpl mViewModelTermsAcceptOnClickAndroidViewViewOnClickListener;
    
    static {
        // Five slots: 0 root, 1 accept button, 2 title, 3 toolbar binding, and 4 the terms text
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTerm, 4);
    }
    private TermOfServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.termsAcceptButton = (Button) bindings[1];
        this.termsAcceptButton.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[3];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTermTitle = (TextView) bindings[2];
        this.txtTermTitle.setTag(null);
        // The terms text keeps its tag, as nothing is bound to it.
        this.txtTerm = (TextView) bindings[4];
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

    public final void setModel(ActionBarViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public final void setViewModel(SimpleViewModel ViewModel) {
        // Slot 1 sends this view model's property changes to onChangeViewModel, including field 70
        // raised by the click listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static TermOfServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws.
        if (!"layout/activity_term_of_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TermOfServiceBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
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
        // Field 0 marks the whole object and reaches both the visibility mask and the listener
        // mask; field 70 reaches only the visibility mask 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 70) {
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
        int viewModelActiveViewVISIBLEViewGONE = 0;
        ActionBarViewModel model = mModel;
        OnClickListenerImpl viewModelTermsAcceptOnClickAndroidViewViewOnClickListener = null;
        SimpleViewModel viewModel = mViewModel;
        // 0xe is bits 0x2, 0x4 and 0x8, so a model change alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
                boolean viewModelActive;
                // A null view model is treated as inactive, which hides the title with GONE.
                if (viewModel != null) {
                    // read viewModel.active
                    viewModelActive = viewModel.active;
                }
                else {
                    viewModelActive = false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelActive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.active ? View.VISIBLE : View.GONE
                    viewModelActiveViewVISIBLEViewGONE = ((viewModelActive) ? (View.VISIBLE) : (View.GONE));

                // The listener is pointed at the view model only when the view-model bit or the
                // first-bind bit is set and a view model exists. With a null view model the local
                // stays null, and the button's listener is cleared below.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // Reusing the stored object avoids a new listener on every pass that touches
                    // the view model.
                    if (mViewModelTermsAcceptOnClickAndroidViewViewOnClickListener == null) {
                        viewModelTermsAcceptOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelTermsAcceptOnClickAndroidViewViewOnClickListener = viewModelTermsAcceptOnClickAndroidViewViewOnClickListener;
                    }
                    else {
                        viewModelTermsAcceptOnClickAndroidViewViewOnClickListener = mViewModelTermsAcceptOnClickAndroidViewViewOnClickListener;
                    }
                    viewModelTermsAcceptOnClickAndroidViewViewOnClickListener.value = viewModel;
                    if (viewModel == null) {
                        viewModelTermsAcceptOnClickAndroidViewViewOnClickListener = null;
                    }
                }
        }
        // For example, a click sets bit 0x4: 0x4 & 0xa is zero, so the listener is not set again,
        // and 0x4 & 0x9 is zero, so the toolbar keeps its model; only the title's visibility is
        // rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
                this.termsAcceptButton.setOnClickListener(viewModelTermsAcceptOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                toolbar.setModel(model);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.txtTermTitle.setVisibility(viewModelActiveViewVISIBLEViewGONE);
        }
        executeBindingsOn(this.toolbar);
    }
    // Toggles the view model's active state on each click
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Written by executeBindings() before the listener is attached; onClick reads this object
         * and toggles its active flag.
         */
        SimpleViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            SimpleViewModel viewModel = this.value;
            viewModel.active = !viewModel.active;
            // 70 is the field id that onChangeViewModel turns into bit 0x4, which
            // executeBindings() uses to
            // recompute the title's visibility.
            viewModel.notifyPropertyChanged(70);
        }
    }
}
