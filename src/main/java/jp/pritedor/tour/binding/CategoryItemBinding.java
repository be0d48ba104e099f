/*
 * Keeps one list row in step with a CategoryCardModel. The constructor collects the fourteen
 * views, sets only the first-bind bit and asks for a rebind. setModel registers the model in
 * observer slot 0 and sets bit 0x1, and every property change the model reports comes back through
 * onFieldChange as one more dirty bit. executeBindings takes and clears the bits under the lock,
 * then rewrites only the views whose mask they hit. mDirtyFlags is the one piece of state these
 * paths share, and every read or write of it holds the lock on this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.pritedor.tour.presentation.itinerary.CategoryCardModel;

/**
 * One row of the goods list: a category (goodsIdEmpty), whose toggle button and image flip
 * expanded and report field 47 so the adapter opens or closes goodsContainer, or a goods item of
 * its own, with the image pager (image tap), the description (posts the goods id), the sold-out mark
 * and the -/+ buttons with the count. The adapter sizes positionSpacer and plays the animations.
 * Dirty bits: 0x1 is a new model or its field 0. Fields 16 (visible), 24 (count), 47 (expanded)
 * and 69 (bitmap) use 0x2 to 0x10, and 0x20 is the first bind.
 */
public final class CategoryItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor then narrows it to the first-bind bit 0x20.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final View positionSpacer;
    public final ImageView categoryImage;
    public final LinearLayout menuLayout;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final Button mboundView7;
    private final LinearLayout mboundView8;
    private final Button mboundView9;
    private final TextView mboundView10;
    private final Button mboundView11;
    private final Button mboundView12;
    public final LinearLayout goodsContainer;
    /**
     * Stays null until setModel; executeBindings treats a null model as an empty row that is still
     * visible.
     */
    private CategoryCardModel mModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Fourteen slots, one per field below; with no id map, only views carrying binding tags
        // are collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.positionSpacer = (View) bindings[2];
        this.categoryImage = (ImageView) bindings[3];
        this.menuLayout = (LinearLayout) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (Button) bindings[7];
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView9 = (Button) bindings[9];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView11 = (Button) bindings[11];
        this.mboundView12 = (Button) bindings[12];
        this.goodsContainer = (LinearLayout) bindings[13];
        // Clears the binding tags of all fourteen collected views, the root included, once they
        // have been found.
        for (int i = 0; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        synchronized(this) {
            // Every mask in executeBindings contains 0x20, so the first pass writes every view
            // even before a model is set.
            mDirtyFlags = 0x20L;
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
     * Registration comes first so that property changes of the new model reach onFieldChange with
     * slot 0. Bit 0x1 is part of every mask, so a new model refreshes every view, including the
     * click listeners. Notifying 54 tells observers of this binding that its model changed.
     */
    public final void setModel(CategoryCardModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public static CategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is refused with a RuntimeException before anything
        // is cast.
        if (!"layout/item_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryItemBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Slot 0 is the only observed object; any other slot reports false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }
    /**
     * Example: the model reports field 24, so bit 0x4 is set; in executeBindings only mask 0x25
     * contains it, so just the count text is rewritten. Unknown field ids return false and leave
     * the flags alone.
     */
    private boolean onChangeModel(int fieldId) {
        long bit;
        if (fieldId == 0) {
            bit = 0x1L;
        } else if (fieldId == 16) {
            bit = 0x2L;
        } else if (fieldId == 24) {
            bit = 0x4L;
        } else if (fieldId == 47) {
            bit = 0x8L;
        } else if (fieldId == 69) {
            bit = 0x10L;
        } else {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        // Taking and clearing under the lock means a change reported while this pass runs sets its
        // bit again and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CategoryCardModel model = mModel;
        // Both are false for a null model, so every part shown only for a category or only for a
        // goods item is hidden.
        boolean category = model != null && model.goodsIdEmpty;
        boolean goods = model != null && !model.goodsIdEmpty;
        // 0x23 is a new model, field 16 or the first bind.
        if ((dirtyFlags & 0x23L) != 0) {
                this.mboundView0.setVisibility(model == null || model.visible ? View.VISIBLE : View.GONE);
        }
        // 0x25 is a new model, field 24 or the first bind.
        if ((dirtyFlags & 0x25L) != 0) {
                // An int count of 3 shows as "3"; a null model clears the text.
                TextViewBindingAdapter.setText(this.mboundView10, model == null ? null : String.valueOf(model.count));
        }
        // 0x29 is a new model, field 47 or the first bind: the toggle shows whether it opens or
        // closes the category.
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView12, model != null && model.expanded ? "\u25b2" : "\u25bc");
        }
        // 0x31 is a new model, field 69 or the first bind.
        if ((dirtyFlags & 0x31L) != 0) {
                this.categoryImage.setImageBitmap(model == null ? null : model.bitmap);
        }
        // 0x21 is a new model or the first bind: texts, colours and clicks go to the new model.
        if ((dirtyFlags & 0x21L) != 0) {
                // A non-null model must carry a non-null item, since item.name here and the item
                // fields in the listeners are read without a check.
                TextViewBindingAdapter.setText(this.mboundView5, model == null ? null : model.item.name);
                // A null model passes colour 0 to Converters.convertColorToDrawable.
                ViewBindingAdapter.setBackground(this.menuLayout, Converters.convertColorToDrawable(model == null ? 0 : model.getAlphaColor()));
                // item.soldOut marks the goods sold out.
                this.mboundView6.setVisibility(goods && Boolean.TRUE.equals(model.item.soldOut) ? View.VISIBLE : View.GONE);
                // Shown only for a goods item whose model.hasText() is true.
                this.mboundView7.setVisibility(goods && model.hasText() ? View.VISIBLE : View.GONE);
                this.mboundView8.setVisibility(goods ? View.VISIBLE : View.GONE);
                this.mboundView12.setVisibility(category ? View.VISIBLE : View.GONE);
                // Flipping expanded and notifying 47 comes back through onChangeModel as bit 0x8,
                // so on the next pass the toggle text follows the new state through mask 0x29. The
                // listeners capture the model itself and read its fields at click time, which is
                // why they are rebuilt only for a new model or the first bind (0x21) and not for
                // field changes.
                View.OnClickListener toggle = model == null ? null : v -> {
                    model.expanded = !model.expanded;
                    model.notifyPropertyChanged(47);
                };
                this.mboundView12.setOnClickListener(toggle);
                // A category row reuses the toggle for an image tap. A goods row posts a change
                // carrying a new ArrayList of the item's images, so later edits to item.images do
                // not alter what was posted.
                this.categoryImage.setOnClickListener(model == null ? null : category ? toggle
                        : v -> model.imageChanges.onNext(model.new ItemImageChange(new ArrayList<>(model.item.images))));
                this.mboundView7.setOnClickListener(model == null ? null
                        : v -> model.imageChanges.onNext(model.new ItemImageChange(model.item.goodsId)));
                // The minus and plus buttons pass -1 and +1 to changeCount; the count text is
                // rewritten only when field 24 is reported or a model is set.
                this.mboundView9.setOnClickListener(model == null ? null : v -> model.changeCount(-1));
                this.mboundView11.setOnClickListener(model == null ? null : v -> model.changeCount(1));
        }
    }
}
