// Stands for android.databinding.DataBindingComponent (obfuscated as android.a.d): the app declares
// no binding adapters of its own, so it has no members; bindings receive null.
package android.a;

public interface d {
}
