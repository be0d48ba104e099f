// Stands for android.support.v4.app.DialogFragment (support-fragment 28.0.0), which it extends;
// show(m, String) hands the wrapped FragmentManager on to the real show.
package android.support.v4.a;

import android.support.v4.app.DialogFragment;

public class g extends DialogFragment {

    public void show(m manager, String tag) {
        super.show(manager.a, tag);
    }
}
