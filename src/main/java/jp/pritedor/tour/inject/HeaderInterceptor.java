/*
 * Adds headers to every API request from the key-value pairs in AppConstants.extrasBundle, except
 * that the key X-GOODS-APP-OPTION13 takes its value from the token of the user record stored in
 * AppDatabase. The request then continues down the OkHttp chain with only those headers added.
 */
package jp.pritedor.tour.inject;

import android.os.Bundle;

import java.io.IOException;

import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.definition.AppConstants;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APIアクセスのインターセプター
 */
final class HeaderInterceptor implements Interceptor {
    private final AppComponent component;

    HeaderInterceptor(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        final Request original = chain.request();
        final Request.Builder request = original.newBuilder();

        // Queried on every request, even when the bundle turns out empty; null means no stored
        // record, and then the special key is left out entirely.
        final HistoryRecord record = component.provideDatabase().userQuery().valueOrNull();
        // An empty bundle is treated like a missing one, so the request goes out with no added
        // headers.
        final Bundle bundle = AppConstants.extrasBundle != null && !AppConstants.extrasBundle.isEmpty() ? AppConstants.extrasBundle : null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                final Object value = bundle.get(key);

                if (key.equals("X-GOODS-APP-OPTION13") && record != null) {
                    // 保存済みのトークンをセット
                    request.addHeader(key, record.token);
                    continue;
                }

                if (!key.equals("X-GOODS-APP-OPTION13") && value != null) {
                    // 上記項目に該当しなくてかつ値がnullでないときはヘッダーに情報をセット
                    request.addHeader(key, value.toString());
                }
            }
        }

        return chain.proceed(request.build());
    }
}
