/*
 * Three Gson-mapped strings read from key_pair_id, policy and signature.
 */
package jp.pritedor.tour.data.response;

import com.google.gson.annotations.SerializedName;

public class SignedCookies {
    @SerializedName("key_pair_id")
    public String keyPairId;
    @SerializedName("policy")
    public String policy;
    @SerializedName("signature")
    public String signature;
}
