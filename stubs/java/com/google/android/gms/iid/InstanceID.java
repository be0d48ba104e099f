// Stands for com.google.android.gms.iid.InstanceID (Play services, not served): a plain stand-in that makes and
// keeps a token on the device. c() is getInstance; static a is the token store, b the registration helper n,
// f the app version; instance fields c, d, e are the key pair, subtype and key pair creation time.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.pm.PackageManager;
import java.security.KeyPair;

public class InstanceID {
    public static InstanceIDStore a;
    public static n b;
    public static String f;
    private static InstanceID defaultInstance;

    public KeyPair c;
    public String d;
    public long e;

    private InstanceID(String subtype) {
        this.d = subtype;
    }

    public static synchronized InstanceID c(Context context) {
        if (a == null) {
            Context app = context.getApplicationContext();
            a = new InstanceIDStore(app);
            b = new n();
            try {
                f = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                f = "0";
            }
        }
        if (defaultInstance == null) defaultInstance = new InstanceID("");
        return defaultInstance;
    }
}
