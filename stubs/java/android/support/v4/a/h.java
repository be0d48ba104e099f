// Stands for android.support.v4.app.Fragment (support-fragment 28.0.0), which it extends; the code calls
// its members under their real names.
package android.support.v4.a;

import android.support.v4.app.Fragment;

public class h extends Fragment {
}
