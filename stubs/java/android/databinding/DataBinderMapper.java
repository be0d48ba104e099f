// Stands for android.databinding.DataBinderMapper: the app's mapper from layout id to binding class
// (jp.pritedor.tour.binding.DataBinderMapperImpl) extends it.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of the layout layoutId whose root view is view, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag "layout/&lt;name&gt;_0", or 0. */
    public abstract int getLayoutId(String tag);
}
