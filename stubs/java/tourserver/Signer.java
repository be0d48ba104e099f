/*
 * Replacement server (stands in for the app's server): signed cookies for the resource server, in the shape
 * of CloudFront's (CloudFront-Policy / -Signature / -Key-Pair-Id), and the AR page's url tokens.
 * Both are signed with HMAC-SHA256 and a secret made for each run.
 */
package tourserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Signer {
    private final byte[] secret;
    final String keyPairId;

    Signer(byte[] secret) {
        this.secret = secret.clone();
        // The id comes from the per-run secret, so it changes every run; CloudFront's Key-Pair-Id
        // names a registered public key.
        this.keyPairId = "K" + b64(mac("key-pair-id")).replaceAll("[^A-Za-z0-9]", "").substring(0, 12).toUpperCase();
    }

    static Signer random() {
        byte[] s = new byte[32];
        new SecureRandom().nextBytes(s);
        return new Signer(s);
    }

    private byte[] mac(String data) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(secret, "HmacSHA256"));
            return m.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CloudFront's URL-safe base64: '+' '=' '/' become '-' '_' '~'. */
    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b).replace('+', '-').replace('=', '_').replace('/', '~');
    }

    static byte[] unb64(String s) {
        return Base64.getDecoder().decode(s.replace('-', '+').replace('_', '=').replace('~', '/'));
    }

    private boolean macMatches(String data, String signature) {
        try {
            return MessageDigest.isEqual(mac(data), unb64(signature));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Signed cookies for every URL matching resource (a trailing '*' matches any rest), valid until expires. */
    Map<String, String> cookies(String resource, long expires) {
        JsonObject epoch = new JsonObject();
        epoch.addProperty("AWS:EpochTime", expires);
        JsonObject condition = new JsonObject();
        condition.add("DateLessThan", epoch);
        JsonObject statement = new JsonObject();
        statement.addProperty("Resource", resource);
        statement.add("Condition", condition);
        String policy = b64(("{\"Statement\":[" + statement + "]}").getBytes(StandardCharsets.UTF_8));
        Map<String, String> out = new HashMap<>();
        out.put("key_pair_id", keyPairId);
        out.put("policy", policy);
        // The MAC covers the base64 policy; CloudFront signs the policy JSON itself with RSA-SHA1.
        out.put("signature", b64(mac(policy)));
        return out;
    }

    /** Whether the Cookie header (as the app sends it) lets the request reach this path (scheme and host not compared). */
    boolean allows(String cookieHeader, String path, long now) {
        Map<String, String> c = new HashMap<>();
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) c.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        String policy = c.get("CloudFront-Policy"), signature = c.get("CloudFront-Signature");
        if (policy == null || signature == null || !keyPairId.equals(c.get("CloudFront-Key-Pair-Id"))
                || !macMatches(policy, signature)) return false;
        JsonObject st = JsonParser.parseString(new String(unb64(policy), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("Statement").get(0).getAsJsonObject();
        long expires = st.getAsJsonObject("Condition").getAsJsonObject("DateLessThan").get("AWS:EpochTime").getAsLong();
        String resource = st.get("Resource").getAsString().replaceFirst("^[a-z]+://[^/]*", "");
        if (now >= expires) return false;
        // Only a trailing '*' acts as a wildcard here; CloudFront policies also match '*' and '?'
        // anywhere in the resource.
        return resource.endsWith("*") ? path.startsWith(resource.substring(0, resource.length() - 1)) : path.equals(resource);
    }

    /** A url token for the user's AR content pages: user, expiry and MAC. */
    String urlToken(String userId, long expires) {
        String body = b64(userId.getBytes(StandardCharsets.UTF_8)) + "." + expires;
        return body + "." + b64(mac("token|" + body));
    }

    /** The user a url token was made for, or null when it is forged or expired. */
    String tokenUser(String token, long now) {
        String[] p = token == null ? new String[0] : token.split("\\.");
        if (p.length != 3 || !macMatches("token|" + p[0] + "." + p[1], p[2])) return null;
        try {
            return Long.parseLong(p[1]) > now ? new String(unb64(p[0]), StandardCharsets.UTF_8) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
