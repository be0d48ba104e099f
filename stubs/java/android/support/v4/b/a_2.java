// Stands for android.support.v4.content.ContextCompat (support-compat 28.0.0), which it extends:
// a(Context, String) is checkSelfPermission.
package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 extends ContextCompat {

    protected a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
