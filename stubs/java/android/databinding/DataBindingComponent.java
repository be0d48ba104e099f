// Stands for android.databinding.DataBindingComponent (data binding runtime, not served): the app declares
// no binding adapters of its own, so it has no members; bindings receive null.
package android.databinding;

public interface DataBindingComponent {
}
