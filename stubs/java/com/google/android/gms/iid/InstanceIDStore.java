// Stands for InstanceID's token store (Play services, not served; a type the code never names): a plain
// stand-in keeping tokens and key pairs in the app's SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class InstanceIDStore {
    private final SharedPreferences prefs;

    InstanceIDStore(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** A stored value such as "appVersion" or "lastToken". */
    public synchronized String get(String key) {
        return prefs.getString(key, null);
    }

    /** The kept token for the subtype, entity (sender) and scope. */
    public synchronized String getToken(String subtype, String entity, String scope) {
        return prefs.getString(tokenKey(subtype, entity, scope), null);
    }

    /** Keeps a token, with the app version and the time (epoch seconds) it was kept. */
    public synchronized void saveToken(String subtype, String entity, String scope, String token, String appVersion) {
        prefs.edit()
                .putString(tokenKey(subtype, entity, scope), token)
                .putString("appVersion", appVersion)
                .putString("lastToken", Long.toString(System.currentTimeMillis() / 1000L))
                .apply();
    }

    /** The kept key pair of the subtype, or null. */
    public synchronized KeyPair getKeyPair(String subtype) {
        String publicKey = prefs.getString(subtype + "|P|", null);
        String privateKey = prefs.getString(subtype + "|K|", null);
        if (publicKey == null || privateKey == null) return null;
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return new KeyPair(
                    factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Makes and keeps a new key pair for the subtype, created at the given time. */
    public synchronized KeyPair createKeyPair(String subtype, long time) {
        KeyPair keyPair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit()
                .putString(subtype + "|P|", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                .putString(subtype + "|K|", Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP))
                .putString(subtype + "|C|", Long.toString(time))
                .apply();
        return keyPair;
    }

    /** Drops every kept token (a token refresh). */
    synchronized void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.contains("|T|")) editor.remove(key);
        }
        editor.apply();
    }

    private static String tokenKey(String subtype, String entity, String scope) {
        return subtype + "|T|" + entity + "|" + scope;
    }
}
