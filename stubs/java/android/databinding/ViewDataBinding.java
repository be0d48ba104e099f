// Stands for android.databinding.ViewDataBinding (data binding runtime), which no registry
// serves: maps an inflated layout's views into the binding's slots, watches the observables the
// binding registers, and runs the binding's own executeBindings() once changes are pending.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Key of the root view's tag that holds its binding (the runtime's R.id.dataBinding). Any id of
     * the app's package passes View.setTag's check; aapt never hands out the type 0x7f here.
     */
    private static final int BINDING_TAG_KEY = 0x7f7f0001;
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View root;

    private final WeakPropertyListener[] localFieldObservers;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;
    private boolean executingPendingBindings;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Runs even when the root is detached from the window; on API 19 and later the library
            // waits until the root is attached again before running the pass.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new WeakPropertyListener[localFieldCount];
    }

    /** This binding's dirty flags or those of its included bindings. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty values into the views. */
    protected abstract void executeBindings();

    /** Marks the property of local field localFieldId dirty; true when it is bound. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId);

    /**
     * A binding that is included in another overrides it to mark all its values
     * dirty; by default it only asks for a rebind.
     */
    public void invalidateAll() {
        // The library declares invalidateAll abstract, so there every binding supplies its own
        // body.
        requestRebind();
    }

    /** The outermost binding runs its pending bindings on the main thread. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Always posts to the main looper's Handler; on API 16 and later the library schedules the
        // pass with a Choreographer frame callback instead.
        uiHandler.post(rebindRunnable);
    }

    /**
     * Private in this stub, so nothing outside can force a pass; the library's
     * executePendingBindings is public and runs pending bindings at once.
     */
    private void executePendingBindings() {
        if (containingBinding == null) {
            executeBindingsInternal();
        } else {
            containingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (executingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback is asked or told here; in the library, callbacks added with
        // addOnRebindCallback can cancel the pass or hear that it ran.
        executingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            executingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending bindings inside this pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** An included binding hands its rebind requests to this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Lets bind(View) find this binding again from its root view. */
    protected void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return root;
    }

    static ViewDataBinding getBinding(View root) {
        Object binding = root.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Watches the observable held in local field localFieldId, dropping the one
     * it held before. True when the observable changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        // Only Observable is accepted in this stub; the library also has updateRegistration
        // overloads for ObservableList and ObservableMap.
        WeakPropertyListener listener = localFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.target.removeOnPropertyChangedCallback(listener);
            localFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new WeakPropertyListener(this, localFieldId, observable);
        localFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, int fieldId) {
        if (onFieldChange(localFieldId, fieldId)) {
            requestRebind();
        }
    }

    /** Holds the binding weakly, so an observable that outlives the screen does not keep it. */
    private static final class WeakPropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        WeakPropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
                return;
            }
            if (sender == target) {
                owner.handleFieldChange(localFieldId, propertyId);
            }
        }
    }

    /**
     * Slot n of the result holds the view tagged "binding_n", the root (tagged
     * "layout/&lt;name&gt;_0") at 0, the views found by id through viewsWithIds, and the bindings of
     * the included layouts, bound through the app's mapper.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings, ViewDataBinding.IncludedLayouts includes,
                                    SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = index >= 0 && includes != null && includes.layouts[index] != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!(hasIncludes && bindInclude(bindingComponent, child, bindings, includes, index))) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** An included layout's root keeps its own tag "layout/&lt;name&gt;_0". */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings, ViewDataBinding.IncludedLayouts includes, int parentIndex) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String)) {
            return false;
        }
        String tag = (String) tagObject;
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
            return false;
        }
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[slot] == null) {
                // Only an included layout with a single root tagged _0 is bound; the library also
                // binds a merge-rooted include, whose several children share one binding, through
                // the mapper's View[] overload.
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /**
     * For the view group in slot index, the names of the
     * layouts it includes, the slots their bindings go to, and their layout ids.
     */
    public static final class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
