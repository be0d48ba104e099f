/*
 * Shows a TicketViewModel on the ticket screen and wires the goods button. bind checks the layout
 * tag, and the constructor collects seven views and marks the first bind. setViewModel registers
 * the view model in slot 0, so each reported property returns through onFieldChange as a dirty
 * bit. executeBindings snapshots and clears the bits under the lock, reads the fields whose masks
 * are hit, writes texts and visibilities, and points one cached click listener at the current view
 * model. mDirtyFlags and that cached listener are the state kept between passes.
 */
package jp.pritedor.tour.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail2.StatsPresenter;
import jp.pritedor.tour.presentation.detail2.TicketViewModel;

/**
 * The ticket (checked-in) screen: sales start and end, the extended-sales mark while ticketFlag,
 * and the newest message, shown only while not enabled. The goods button posts
 * NavigateEvent(StatsPresenter) on the view model's navigator. ticketImage is filled by the
 * fragment. Dirty bits: 0x1 is a new view model or its field 0. Fields 41, 42, 73, 26 and 58 use
 * 0x2 to 0x20, and 0x40 is the first bind.
 */
public final class CheckInTopBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor narrows it to the first-bind bit 0x40.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final Button mboundView5;
    /**
     * Found by id in slot 6; it keeps its tag and is never written by this class.
     */
    public final ImageView ticketImage;
    private TicketViewModel mViewModel;
    /**
     * Created on the first pass that has a view model, then kept; later passes only retarget its
     * value.
     */
    private OnClickListenerImpl mViewModelOnGoodsClickAndroidViewViewOnClickListener;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 lies past the six bound views, so mapBindings finds this view by its id alone.
        sViewsWithIds.put(R.id.ticketImage, 6);
    }
    private CheckInTopBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case handled in onFieldChange(int, int).
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 5 for the views written below and 6 for ticketImage.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.ticketImage = (ImageView) bindings[6];
        setRootTag(root);
        synchronized(this) {
            // 0x40 is in every mask, so the first pass writes every bound view and sets the
            // button's listener, null until a view model is present.
            mDirtyFlags = 0x40L;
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
     * Bit 0x1 is in every mask, including the listener's 0x41, so a new view model both rewrites
     * the views and retargets the click listener. Registration first routes its changes to slot 0,
     * and 85 tells observers of this binding.
     */
    public final void setViewModel(TicketViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public static CheckInTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout raises a RuntimeException before a view is cast.
        if (!"layout/fragment_check_in_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckInTopBinding(bindingComponent, view);
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Slot 0 is the only observed object; other slots return false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    // Each property of the view model that the layout reads gets its own dirty bit
    private boolean onChangeViewModel(int fieldId) {
        long bit;
        // Matched against the masks below: enabled comes from 41 (mask 0x43), ticketNumber from 42
        // (0x45), ticketName from 73 (0x49), ticketDate from 26 (0x51) and ticketFlag from 58
        // (0x61). Example: field 58 sets 0x20, so only the mark's visibility is rewritten.
        switch (fieldId) {
            case 0 : bit = 0x1L; break;
            case 41 : bit = 0x2L; break;
            case 42 : bit = 0x4L; break;
            case 73 : bit = 0x8L; break;
            case 26 : bit = 0x10L; break;
            case 58 : bit = 0x20L; break;
            default : return false;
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
            // A change reported during the pass sets its bit again after this clear and waits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketViewModel viewModel = mViewModel;
        java.lang.String viewModelTicketNumber = null;
        java.lang.String viewModelTicketName = null;
        java.lang.String viewModelTicketDate = null;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        int viewModelTicketFlagViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnGoodsClickAndroidViewViewOnClickListener = null;
        // 0x7f covers the first bind and every view-model bit. Each value below is read under its
        // own mask; a null view model leaves the defaults.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x43L) != 0) {
                    boolean viewModelEnabled;
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    else {
                        // A null view model counts as not enabled, so mboundView4 stays VISIBLE
                        // with a null text.
                        viewModelEnabled = false;
                    }
                    if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModelEnabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read viewModel.enabled ? View.GONE : View.VISIBLE
                    viewModelEnabledViewGONEViewVISIBLE = viewModelEnabled ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    viewModelTicketNumber = viewModel.ticketNumber;
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    viewModelTicketName = viewModel.ticketName;
                }
                if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    viewModelTicketDate = viewModel.ticketDate;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    boolean viewModelTicketFlag;
                    if (viewModel != null) {
                        // read viewModel.ticketFlag
                        viewModelTicketFlag = viewModel.ticketFlag;
                    }
                    else {
                        // A null view model counts as no ticketFlag, so the extended-sales mark is
                        // hidden.
                        viewModelTicketFlag = false;
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModelTicketFlag) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read viewModel.ticketFlag ? View.VISIBLE : View.GONE
                    viewModelTicketFlagViewVISIBLEViewGONE = viewModelTicketFlag ? View.VISIBLE : View.GONE;
                }
                // 0x41 leaves out the field bits: the listener holds the view model itself.
                if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                    // One listener instance is made on demand and kept in the field, so repeated
                    // passes do not allocate new ones.
                    if (mViewModelOnGoodsClickAndroidViewViewOnClickListener == null) {
                        viewModelOnGoodsClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelOnGoodsClickAndroidViewViewOnClickListener = viewModelOnGoodsClickAndroidViewViewOnClickListener;
                    }
                    else {
                        viewModelOnGoodsClickAndroidViewViewOnClickListener = mViewModelOnGoodsClickAndroidViewViewOnClickListener;
                    }
                    // Retargeting the shared instance means that after setViewModel with a new
                    // view model, a click posts on the new model's navigator.
                    viewModelOnGoodsClickAndroidViewViewOnClickListener.value = viewModel;
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelTicketName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, viewModelTicketDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.mboundView3.setVisibility(viewModelTicketFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                // mboundView4 takes its text under mask 0x45 and its visibility under 0x43.
                // Example: enabled true hides it, whatever ticketNumber holds.
                TextViewBindingAdapter.setText(this.mboundView4, viewModelTicketNumber);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                this.mboundView4.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
        }
        // With a null view model the local listener stays null, so this removes the click handler.
        if ((dirtyFlags & 0x41L) != 0) {
                this.mboundView5.setOnClickListener(viewModelOnGoodsClickAndroidViewViewOnClickListener);
        }
    }
    // Opens the goods list: the fragment maps StatsPresenter to GoodsListActivity with its venue
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Assigned right after creation and before the listener is attached. A null view model
         * detaches the listener rather than clearing this field, so value is never null while the
         * button holds the listener.
         */
        TicketViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Each click posts a new NavigateEvent carrying the StatsPresenter class; the
            // navigator is read from the view model at click time.
            value.navigator.post(new NavigateEvent(StatsPresenter.class));
        }
    }
}
