/*
 * Binds the QR-code detail layout: a title, a subtitle, a header row and the root are styled from
 * a QRCodeDetailScreen, and an included toolbar receives an ActionBarViewModel. The view model is
 * observed through local slot 2, where field ids 0, 9, 27, 29 and 59 each set their own dirty bit
 * in onChangeTheme. setViewModel sets bit 0x4, which every view-model mask contains.
 * executeBindings() takes and clears the bits, recomputes only the values whose mask intersects
 * them, and writes only the matching views. It ends by running the toolbar's pending bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.QRCodeDetailScreen;

public final class QrCodeDetailBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor narrows it to 0x80.
     */
    private long mDirtyFlags = -1;
    public final TextView listTitle;
    public final FrameLayout fragmentContainer;
    public final TextView listSubtitle;
    public final ImageView qrImage;
    public final LinearLayout listHeader;
    public final RelativeLayout scrollView;
    public final ToolbarBinding toolbar;
    private final RelativeLayout mboundView0;
    private ActionBarViewModel mModel;
    private QRCodeDetailScreen mViewModel;
    
    static {
        // Eight slots: 0 root, 1 title, 2 header, 3 subtitle, 4 toolbar binding, and 5 to 7 the
        // views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.qr_image_view, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    private QrCodeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three localFieldId cases handled in onFieldChange(int, int).
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listTitle = (TextView) bindings[1];
        this.listTitle.setTag(null);
        // fragmentContainer, qrImage and scrollView keep their tags; only views that receive bound
        // values have theirs cleared.
        this.fragmentContainer = (FrameLayout) bindings[7];
        this.listSubtitle = (TextView) bindings[3];
        this.listSubtitle.setTag(null);
        this.qrImage = (ImageView) bindings[6];
        this.listHeader = (LinearLayout) bindings[2];
        this.listHeader.setTag(null);
        this.scrollView = (RelativeLayout) bindings[5];
        this.toolbar = (ToolbarBinding) bindings[4];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit is set. Every mask in executeBindings() includes 0x80, so
            // the first pass
            // writes every bound view.
            mDirtyFlags = 0x80L;
        }
        // Forces the included toolbar to write all its views on its first pass.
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
        // Work still waiting in the toolbar also counts as pending here.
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
    public final void setViewModel(QRCodeDetailScreen ViewModel) {
        // Replaces any earlier registration in slot 2, so a previous view model's changes stop
        // setting bits here.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the same bit as field 0 of the view model. Every view-model mask in
            // executeBindings()
            // includes it, so all derived views are rewritten.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding itself that property id 85 changed; each setViewModel in
        // these bindings uses 85.
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static QrCodeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws before any slot is mapped.
        if (!"layout/activity_qr_code_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodeDetailBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            // Local field 2 is the index setViewModel passes to updateRegistration(2, ...).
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
        // Field id 0 marks the whole object changed and sets 0x4, which reaches all four views;
        // ids 9, 27, 29 and 59 each set one bit that only one view mask contains.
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
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id is ignored and reports no change.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults 0 and null are what gets written when viewModel is null but its bits are
        // set.
        int textColor = 0;
        java.lang.String title = null;
        ActionBarViewModel model = mModel;
        QRCodeDetailScreen viewModel = mViewModel;
        int backgroundColor;
        int headerVisibility;
        // 0xfc is the union of every view-model mask, so the model bit 0x1 alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xfcL) != 0) {
                // For example, a field-29 change leaves 0x20: 0x20 & 0xa4 is nonzero, so textColor
                // is parsed. 0x94, 0xc4 and 0x8c miss it, so title stays null and the other two
                // stay 0. Below, only the two setTextColor calls run.
                if ((dirtyFlags & 0xa4L) != 0 && viewModel != null) {
                    textColor = AppUtils.parseOpaqueColor(viewModel.textColor);
                }
                else {
                    textColor = 0;
                }
                if ((dirtyFlags & 0x94L) != 0 && viewModel != null) {
                    title = viewModel.caption;
                }
                else {
                    title = null;
                }
                // A null view model counts as disabled, so the header is hidden with GONE rather
                // than INVISIBLE.
                if ((dirtyFlags & 0xc4L) != 0) {
                    boolean headerVisible;
                    if (viewModel != null) {
                        headerVisible = viewModel.enabled;
                    }
                    else {
                        headerVisible = false;
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if (headerVisible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read viewModel.enabled ? View.VISIBLE : View.GONE
                    headerVisibility = headerVisible ? View.VISIBLE : View.GONE;
                }
                else {
                    headerVisibility = 0;
                }
                if ((dirtyFlags & 0x8cL) != 0 && viewModel != null) {
                    backgroundColor = AppUtils.parseOpaqueColor(viewModel.backgroundColor);
                }
                else {
                    backgroundColor = 0;
                }
        }
        else {
            backgroundColor = 0;
            headerVisibility = 0;
        }
        // Each write below uses the same mask as the value it writes, so a view is never set from
        // a default that was not computed in this pass.
        if ((dirtyFlags & 0x94L) != 0) {
                TextViewBindingAdapter.setText(this.listTitle, title);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                // Title and subtitle share one color value.
                this.listTitle.setTextColor(textColor);
                this.listSubtitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                this.listHeader.setVisibility(headerVisibility);
        }
        // 0x81 is the model bit plus the first-bind bit; the toolbar does not depend on the view
        // model.
        if ((dirtyFlags & 0x81L) != 0) {
                toolbar.setModel(model);
        }
        // Runs the toolbar's pending bindings last, after it may have received a new model above.
        executeBindingsOn(this.toolbar);
    }
}
