/*
 * Retrofit call that fetches one resource as a raw body. Because of @Url, a relative key resolves
 * against Retrofit's base URL and an absolute URL replaces it.
 */
package jp.pritedor.tour.definition;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface ResourceApiInterface {
    /**
     * リソース取得
     *
     * @param cookies 署名Cookie
     * @param key     リソースキー（resourceBaseUrlからの相対パス、または絶対URL）
     */
    @GET
    Call<ResponseBody> getResource(@Header("Cookie") String cookies, @Url String key);
}
