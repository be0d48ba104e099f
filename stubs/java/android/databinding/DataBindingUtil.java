// Stands for android.databinding.DataBindingUtil under its real name, which part of the project
// calls; the work is done by the obfuscated android.a.e.
package android.databinding;

import android.a.e;
import android.a.j;
import android.app.Activity;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends j> T setContentView(Activity activity, int layoutId) {
        return e.a(activity, layoutId);
    }
}
