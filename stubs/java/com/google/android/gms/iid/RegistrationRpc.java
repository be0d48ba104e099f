// Stands for InstanceID's registration helper (Play services, not served): a plain stand-in that makes the
// token on the device instead of asking Google's servers. sendRequest answers a registration request with a
// reply intent; getToken reads the token from the reply.
package com.google.android.gms.iid;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class RegistrationRpc {
    private final SecureRandom random = new SecureRandom();

    RegistrationRpc() {
    }

    /** The token is the instance id (from the public key) and a random part. */
    public Intent sendRequest(Bundle request, KeyPair keyPair) {
        // The request bundle is never read; Play services sends it to its registration servers.
        byte[] secret = new byte[96];
        random.nextBytes(secret);
        Intent reply = new Intent();
        reply.putExtra("registration_id", instanceId(keyPair) + ":" + encode(secret));
        return reply;
    }

    public static String getToken(Intent reply) throws IOException {
        if (reply == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        return reply.getStringExtra("registration_id");
    }

    private static String instanceId(KeyPair keyPair) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(keyPair.getPublic().getEncoded());
            return encode(digest).substring(0, 11);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
