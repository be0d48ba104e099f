/*
 * Holds the views of the description / QR modal for its dialog fragment, which reads the public
 * fields to fill and show them. The seven inner views are found by resource id through
 * sViewsWithIds rather than by binding tags. executeBindings has nothing to write, so the
 * binding's only work is the lookup done once in the constructor.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.news.R;

/**
 * Description / QR modal: a text part (qrText with its close button) and an image part (qrImage or
 * fullImage with its close button). The layout binds no variable; the dialog fragment fills and
 * shows the parts itself. Dirty bits: 0x1 is the first bind.
 */
public final class QrCodeModalBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor sets 0x1; nothing but executeBindings changes it after
     * that.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final LinearLayout textLayout;
    public final TextView qrText;
    public final Button textCloseButton;
    public final RelativeLayout imageLayout;
    public final ImageView qrImage;
    public final ImageView fullImage;
    public final Button imageCloseButton;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, from textLayout at 1 to imageCloseButton
        // at 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textLayout, 1);
        sViewsWithIds.put(R.id.qrText, 2);
        sViewsWithIds.put(R.id.textCloseButton, 3);
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.qrImage, 5);
        sViewsWithIds.put(R.id.fullImage, 6);
        sViewsWithIds.put(R.id.imageCloseButton, 7);
    }
    private QrCodeModalBinding(DataBindingComponent bindingComponent, View root) {
        // No variable is bound, so no local field is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the seven id views are stored as found.
        this.mboundView0.setTag(null);
        this.textLayout = (LinearLayout) bindings[1];
        this.qrText = (TextView) bindings[2];
        this.textCloseButton = (Button) bindings[3];
        this.imageLayout = (RelativeLayout) bindings[4];
        this.qrImage = (ImageView) bindings[5];
        this.fullImage = (ImageView) bindings[6];
        this.imageCloseButton = (Button) bindings[7];
        setRootTag(root);
        synchronized(this) {
            // Only the first-bind bit is set, so hasPendingBindings stays true until that one
            // empty pass has run.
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

    public static QrCodeModalBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the dialog layout rather than this class; any other tag, null included,
        // throws.
        if (!"layout/fragment_qr_code_modal_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodeModalBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the bits is all a pass does. No variable or field is watched, so nothing sets
        // the bits again after the first bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
