// Stands for com.google.android.gms.iid.InstanceID (Play services, not served): a plain stand-in that makes and
// keeps a token on the device: the token store, the registration helper and the app version, and per instance
// the key pair, the subtype and the key pair's creation time.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.pm.PackageManager;
import java.security.KeyPair;

public class InstanceID {
    public static InstanceIDStore store;
    public static RegistrationRpc rpc;
    public static String appVersion;
    private static InstanceID defaultInstance;

    public KeyPair keyPair;
    public String subtype;
    public long creationTime;

    private InstanceID(String subtype) {
        this.subtype = subtype;
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (store == null) {
            Context app = context.getApplicationContext();
            store = new InstanceIDStore(app);
            rpc = new RegistrationRpc();
            try {
                appVersion = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "0";
            }
        }
        if (defaultInstance == null) defaultInstance = new InstanceID("");
        return defaultInstance;
    }
}
