/*
 * Binds one GoodsSelectViewModel to a list row that is either a category header or a goods line.
 * setItem stores the item, registers it as observable slot 0 and sets bit 0x1. Changes the item
 * reports come back through onFieldChange to onChangeItem, which maps field 0 and field 76 to
 * their own bits. executeBindings takes and clears the bits under the lock, then rewrites the row
 * content, the text colour or both, according to the bits it found.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.GoodsSelectViewModel;

/**
 * One row of a goods quantity list: a category header (after setCategory), or one goods item with
 * its quantity and, while showPrice, its price (unit price times quantity) and the -/+ buttons,
 * which call changeCount. Goods of a category (ready) are indented. The texts take the row colour
 * held in color.
 * Dirty bits: 0x1 is a new item or its field 0 (notifyChange), 0x2 is field 76 (the colour) and
 * 0x4 is the first bind.
 */
public final class ItemGoodsQuantityBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor narrows it to the first-bind bit 0x4; only
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final Button mboundView4;
    private final TextView mboundView5;
    private final Button mboundView6;
    private final TextView mboundView7;
    private GoodsSelectViewModel mItem;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ItemGoodsQuantityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Eight slots, one per bound view, with the root at index 0; each tag is cleared once its
        // view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Bit 0x4 alone opens both branches of executeBindings, so the first pass draws even
            // before setItem, and with a null item it hides both parts of the row.
            mDirtyFlags = 0x4L;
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

    public final void setItem(GoodsSelectViewModel Item) {
        // Slot 0 routes the item's change notifications to onFieldChange(0, fieldId).
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public static ItemGoodsQuantityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before a view is cast.
        if (!"layout/item_goods_quantity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsQuantityBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is registered; for any other slot the false return means nothing is
            // marked dirty.
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        // Field 0 takes the content branch, and field 76 sets 0x2, which only the colour branch
        // reads. Any other field returns false and leaves the row unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GoodsSelectViewModel item = mItem;
        // 0x5 is a new item, notifyChange or the first bind: the row's content is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                // The header wins: an item with categoryChanged and a category never shows its
                // goods line, and an item with neither a header nor an area hides both parts.
                boolean header = item != null && item.categoryChanged && item.category != null;
                boolean goods = item != null && !header && item.area != null;
                boolean showPrice = goods && item.showPrice;
                this.mboundView1.setVisibility(header ? View.VISIBLE : View.GONE);
                TextViewBindingAdapter.setText(this.mboundView1, header ? item.category.name : null);
                this.mboundView2.setVisibility(goods ? View.VISIBLE : View.GONE);
                TextViewBindingAdapter.setText(this.mboundView3, goods ? item.area.name : null);
                // Goods under a category header sit one step in.
                int indent = (int) AppUtils.dpToPx(goods && item.ready ? 16 : 0);
                this.mboundView3.setPaddingRelative(indent, 0, 0, 0);
                TextViewBindingAdapter.setText(this.mboundView5, goods ? String.valueOf(item.count) : null);
                // Example: area.price 300 and count 2 pass 600 to goods_price_format. While
                // showPrice is false the price text is cleared.
                TextViewBindingAdapter.setText(this.mboundView7, showPrice
                        ? mboundView7.getResources().getString(R.string.goods_price_format, item.area.price * item.count) : null);
                this.mboundView7.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                this.mboundView4.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                this.mboundView6.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                // Each listener captures this pass's item, and the 0x1 bit from setItem makes the
                // next pass replace both listeners.
                this.mboundView4.setOnClickListener(item == null ? null : v -> item.changeCount(-1));
                this.mboundView6.setOnClickListener(item == null ? null : v -> item.changeCount(1));
        }
        // 0x7 adds field 76: only the colour changes.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null item gives colour 0, which draws fully transparent text. Bits 0x1 and 0x4
                // also reach this branch, so a new item gets its colour in the same pass.
                int color = item == null ? 0 : AppUtils.parseOpaqueColor(item.color);
                this.mboundView1.setTextColor(color);
                this.mboundView3.setTextColor(color);
                this.mboundView5.setTextColor(color);
                this.mboundView7.setTextColor(color);
        }
    }
}
