// Stands for android.databinding.Observable (obfuscated as android.a.f); hands on to the real
// interface of com.android.databinding:baseLibrary.
package android.a;

public interface f extends android.databinding.Observable {

    /**
     * Stands for Observable.OnPropertyChangedCallback; the project overrides a(sender, propertyId),
     * which is onPropertyChanged.
     */
    abstract class a_2 extends android.databinding.Observable.OnPropertyChangedCallback {
        public abstract void a(f sender, int propertyId);

        @Override
        public final void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
            a((f) sender, propertyId);
        }
    }
}
