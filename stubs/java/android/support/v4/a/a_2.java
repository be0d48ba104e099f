// Stands for android.support.v4.app.ActivityCompat (support-compat 28.0.0): a(Activity, String[], int) is
// requestPermissions; checkSelfPermission comes from the ContextCompat stand-in it extends, as in the real library.
package android.support.v4.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class a_2 extends android.support.v4.b.a_2 {

    protected a_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
