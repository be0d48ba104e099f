package jp.pritedor.tour.definition;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * ユーザーのチェックイン可能エリア取得
     *
     * @param latitude  緯度
     * @param longitude 経度
     */
    @GET("app/check-in")
    Call<String> getCheckinableArea(@Query("latitude") double latitude,
                                    @Query("longitude") double longitude);

    /**
     * チェックイン
     *
     * @param parameter POSTパラメータ
     */
    @POST("app/check-in")
    @Headers({"Content-Type: application/json"})
    Call<String> checkIn(@Body String parameter);

    /**
     * ユーザー情報の更新
     *
     * @param parameter JSONパラメータ
     */
    @POST("app/user")
    @Headers({"Content-Type: application/json"})
    Call<String> getUpdateInformation(@Body String parameter);

    /**
     * 商品情報取得
     */
    @GET("app/goods")
    Call<String> getGoodsInfo();

    /**
     * お知らせ取得
     *
     * @param userId ユーザーID
     */
    @GET("app/information")
    Call<String> getInformations(@Query("user_id") String userId);

    /**
     * バージョンアップ通知取得
     *
     * @param appVersion アプリバージョン
     * @param os         OS種別
     */
    @GET("app/version")
    Call<String> getVersionUp(@Query("app_version") String appVersion, @Query("os") int os);

    /**
     * トークン取得
     *
     * @param userId ユーザーID
     */
    @GET("app/token")
    Call<String> getToken(@Query("user_id") String userId);

    /**
     * 署名取得
     *
     * @param resourcePath リソースパス
     */
    @GET("app/signature")
    Call<String> getSignature(@Query("resource_path") String resourcePath);

    /**
     * ログ送信
     *
     * @param url               ログ送信先URL
     * @param concert_stage_id  コンサートステージID
     * @param sales_venue_id    販売会場ID
     * @param sales_schedule_id 販売スケジュールID
     * @param qr_string         QR文字列
     */
    @GET
    Call<Void> log(@Url String url,
                   @Query("concert_stage_id") String concert_stage_id,
                   @Query("sales_venue_id") String sales_venue_id,
                   @Query("sales_schedule_id") String sales_schedule_id,
                   @Query("qr_string") String qr_string);
}
