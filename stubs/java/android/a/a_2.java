// Stands for android.databinding.BaseObservable (obfuscated as android.a.a); keeps its callbacks
// in the real CallbackRegistry of com.android.databinding:baseLibrary.
package android.a;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

public class a_2 implements f {
    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int arg, Void unused) {
                    callback.onPropertyChanged(sender, arg);
                }
            };

    private transient CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /** addOnPropertyChangedCallback */
    public void a(f.a_2 callback) {
        addOnPropertyChangedCallback(callback);
    }

    /** notifyChange: every property, reported as field id 0 */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** notifyChange */
    public void g_() {
        notifyChange();
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /** notifyPropertyChanged */
    public void a_(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
