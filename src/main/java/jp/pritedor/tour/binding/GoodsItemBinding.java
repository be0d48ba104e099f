/*
 * Binds one GoodsCardModel to a goods card. setModel registers the model at local field 0 and sets
 * 0x1; the model's property changes come back through onFieldChange as bits 0x1 to 0x8.
 * executeBindings takes and clears the bits under the lock, then refreshes only the groups they
 * touch: the count texts, the image bitmap, the sold-out mark, or, for a new model, the colours,
 * the description button and every click listener. Views the adapter shows or hides are reached
 * through the public fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.pritedor.tour.presentation.itinerary.GoodsCardModel;

/**
 * One goods card inside an expanded category: its image (a tap opens the image pager through
 * imageChanges), the description button (posts the goods id on messages), the sold-out mark and
 * the -/+ buttons with the count, on the left or right side as the adapter chooses. The adapter
 * sets the name and the visibilities of the image, controls and frame itself.
 * Dirty bits: 0x1 is a new model or its field 0. Fields 24 (count), 69 (bitmap) and 44 (sold out)
 * use 0x2, 0x4 and 0x8, and 0x10 is the first bind.
 */
public final class GoodsItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final FrameLayout imageFrame;
    public final ImageView imageView;
    public final ImageView noImageView;
    private final TextView mboundView4;
    public final LinearLayout imageMenu;
    private final Button mboundView6;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final LinearLayout detailLayout;
    public final LinearLayout controls;
    public final LinearLayout leftControls;
    private final Button mboundView12;
    private final TextView mboundView13;
    private final Button mboundView14;
    public final LinearLayout rightControls;
    private final Button mboundView16;
    private final TextView mboundView17;
    private final Button mboundView18;
    /**
     * Assigning this public field directly skips the registration and dirty bit that setModel
     * sets, so nothing is redrawn and the model's changes are not observed.
     */
    public GoodsCardModel model;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // 19 slots, all found by tag since sViewsWithIds is null; slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.imageFrame = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.noImageView = (ImageView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.imageMenu = (LinearLayout) bindings[5];
        this.mboundView6 = (Button) bindings[6];
        this.infoLayout = (LinearLayout) bindings[7];
        this.nameText = (TextView) bindings[8];
        this.detailLayout = (LinearLayout) bindings[9];
        this.controls = (LinearLayout) bindings[10];
        this.leftControls = (LinearLayout) bindings[11];
        this.mboundView12 = (Button) bindings[12];
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView14 = (Button) bindings[14];
        this.rightControls = (LinearLayout) bindings[15];
        this.mboundView16 = (Button) bindings[16];
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView18 = (Button) bindings[18];
        // Clears every mapped view's tag, root included; setRootTag below then puts the binding on
        // the root.
        for (int i = 0; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
     * A null model clears both count texts and the bitmap, hides the sold-out mark and description
     * button, and removes every click listener at the next rebind.
     */
    public final void setModel(GoodsCardModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public static GoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_category_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsItemBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(int fieldId) {
        // fieldId 0, a change of the whole model, is handled like a call to setModel and refreshes
        // every group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        final GoodsCardModel model = this.model;
        // 0x13 is a new model, field 24 or the first bind.
        if ((dirtyFlags & 0x13L) != 0) {
                // Both count texts get the same string since the adapter shows only one side's
                // controls; example: count 3 shows "3" on the left and the right.
                String count = model == null ? null : String.valueOf(model.count);
                TextViewBindingAdapter.setText(this.mboundView13, count);
                TextViewBindingAdapter.setText(this.mboundView17, count);
        }
        // 0x15 is a new model, field 69 or the first bind.
        if ((dirtyFlags & 0x15L) != 0) {
                // Runs for field 69 alone as well, so a new bitmap replaces the image without
                // rewiring any click.
                this.imageView.setImageBitmap(model == null ? null : model.bitmap);
        }
        // 0x19 is a new model, field 44 or the first bind: item.soldOut (a sold-out push) or a
        // disabled item (sold out in the data) marks the goods sold out.
        if ((dirtyFlags & 0x19L) != 0) {
                // Boolean.TRUE.equals and Boolean.FALSE.equals treat null as no: soldOut null with
                // enabled false still shows the mark, while both null, or a null item, hide it.
                boolean soldOut = model != null && model.item != null
                        && (Boolean.TRUE.equals(model.item.soldOut) || Boolean.FALSE.equals(model.item.enabled));
                this.mboundView4.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        }
        // 0x11 is a new model or the first bind: colours and clicks go to the new model.
        if ((dirtyFlags & 0x11L) != 0) {
                // The colour and the description button's visibility are not tracked per field, so
                // they refresh only on a new model, a field 0 change or the first bind; a null
                // model gives colour 0.
                ViewBindingAdapter.setBackground(this.infoLayout, Converters.convertColorToDrawable(model == null ? 0 : model.getAlphaColor()));
                this.mboundView6.setVisibility(model != null && model.hasText() ? View.VISIBLE : View.GONE);
                // The image list is copied into a new ArrayList at tap time, so later changes to
                // item.images do not alter a change already pushed to imageChanges.
                this.imageView.setOnClickListener(model == null ? null
                        : v -> model.imageChanges.onNext(model.new ImageChange(new ArrayList<>(model.item.images))));
                this.mboundView6.setOnClickListener(model == null ? null : v -> model.messages.onNext(model.item.goodsId));
                // The minus and plus listeners are shared by the left and right controls, so both
                // sides act the same; each tap asks the model to change the count by one, and if
                // the model then reports field 24, bit 0x2 refreshes both count texts.
                View.OnClickListener minus = model == null ? null : v -> model.changeCount(-1);
                View.OnClickListener plus = model == null ? null : v -> model.changeCount(1);
                this.mboundView12.setOnClickListener(minus);
                this.mboundView14.setOnClickListener(plus);
                this.mboundView16.setOnClickListener(minus);
                this.mboundView18.setOnClickListener(plus);
        }
    }
}
