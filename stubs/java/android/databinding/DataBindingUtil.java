// Stands for android.databinding.DataBindingUtil (data binding runtime, not served): inflates or finds a
// layout and creates its binding through the app's mapper from layout id to binding class.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    /**
     * The app's mapper, written beside its binding classes (the real build generates one and the
     * runtime names it the same way).
     */
    private static final String MAPPER_CLASS = "jp.pritedor.tour.binding.DataBinderMapperImpl";

    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(MAPPER_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("no data binding mapper " + MAPPER_CLASS, ex);
            }
        }
        return mapper;
    }

    /** The binding of an already bound root, or a new one found by its root tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = mapper().getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        // Passes a null component; the library passes its default component, which
        // setDefaultComponent sets.
        return (T) bind(null, root, layoutId);
    }

    /** The binding of the layout set as the activity's content. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child of the content view; the library binds every view the layout
        // added, using the mapper's View[] overload when there are several.
        return (T) bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** inflate: the binding of the inflated layout, attached to parent when attachToParent is set. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(null, root, layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return mapper().getDataBinder(bindingComponent, root, layoutId);
    }
}
