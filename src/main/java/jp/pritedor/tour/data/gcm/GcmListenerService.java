/*
 * Turns each incoming push bundle into a SessionInfo, marks the goods sold out for type 1, then
 * either shows a system notification or posts a SessionEvent, chosen from GoodsApplication's
 * inBackground flag and activityCount. In the notification path the activity to open depends on
 * the activity count, the salesScheduleId and the repositories' setting and stockout lookups. The
 * two repository fields are injected in the constructor, so they are set before any message is
 * handled. Every repository call blocks, and any exception ends handling with only a stack trace.
 */
package jp.pritedor.tour.data.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.Date;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.remote.SettingRepository;
import jp.pritedor.tour.data.api.SessionInfo;
import jp.pritedor.tour.event.SessionEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.FinishImmediateActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

/**
 * Handles incoming pushes. It posts a system notification when the app is in the background or has
 * no activities, and otherwise posts a SessionEvent through GoodsApplication.
 */
public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {
    /**
     * Package-private so GcmListenerInjector, in the same package, can assign it directly.
     */
    @Inject
    RouteRepository goodsRepository;
    @Inject
    SettingRepository stockRepository;

    /**
     * Injecting in the constructor sets both repositories as soon as the service object exists;
     * GoodsApplication.getInstance() must already return the application by then.
     */
    public GcmListenerService() {
        GoodsApplication.getInstance().component.inject(this);
    }

    /**
     * 在庫切れチェック.
     *
     * @param scheduleId 公演ID
     * @param goodsId    商品ID
     * @return 在庫切れ
     */
    private boolean hasStockout(String scheduleId, String goodsId) {
        // The result is unboxed, so a null result throws a NullPointerException, which the catch
        // in onMessageReceived(Bundle) only logs.
        return stockRepository.hasQrCodeGoods(scheduleId, goodsId).blockingGet();
    }


    @Override
    public final void onMessageReceived(Bundle data) {
        // A missing or non-numeric type, a failing blocking call or a null unboxed result all jump
        // to the catch, and then neither a notification nor an event is produced.
        try {
            // 値取り出し
            int type = Integer.parseInt(data.getString("type"));
            String message = data.getString("message");
            String schedule = data.getString("sales_schedule_id");
            String goods = data.getString("goods_id");
            SessionInfo push = new SessionInfo(type, message, message, schedule, goods);

            // type 1 の場合は商品を在庫切れにする
            if (type == 1) goodsRepository.markSoldOut(goods).blockingGet();

            // バーックグラウンド or アクティビティが存在しない場合、通知を出す.
            // ※それ以外はイベントを送信
            if (GoodsApplication.getInstance().inBackground || GoodsApplication.getInstance().activityCount <= 0) {
                // Stays null when no check below picks an activity, and FinishImmediateActivity is
                // then used.
                Class<?> cls = null;
                // アクティビティが一つも存在しない場合はSplashActivityを起こす.
                if (GoodsApplication.getInstance().activityCount == 0) {
                    // Checked first, so with zero activities the setting and stockout lookups are
                    // skipped and the message stays unchanged.
                    cls = SplashActivity.class;
                } else if (push.salesScheduleId == null) {
                    // A push without sales_schedule_id goes to InformationActivity, which also
                    // keeps null out of the setting lookup below.
                    cls = InformationActivity.class;
                } else if (!stockRepository.hasSetting(push.salesScheduleId).blockingGet()) {
                    // 公演別設定なしの場合はTopへ.
                    cls = TopActivity.class;
                } else if (push.type == 1
                        && hasStockout(push.salesScheduleId, push.goodsId)) {
                    // 個別商品経路の場合で、在庫切れ設定のある商品の場合.
                    push.message += "\n"
                            + GoodsApplication.getInstance().getResources().getString(R.string.contain_stockout_goods_text);
                }
                // Example: type 1 with schedule and goods IDs, a setting for that schedule and a
                // stockout; no earlier case matches, the message gets the stockout line, and the
                // notification opens FinishImmediateActivity.
                if (cls == null) cls = FinishImmediateActivity.class;

                // Intent作成
                Intent intent = new Intent(this, cls);
                // 値セット (Topの場合には値なし->通常起動)
                if (cls != TopActivity.class) {
                    // Keys repeat the push bundle's own names, plus from_notification_bar to mark
                    // a launch from the notification.
                    intent.putExtra("from_notification_bar", true);
                    intent.putExtra("type", push.type);
                    intent.putExtra("message", push.message);
                    intent.putExtra("sales_schedule_id", push.salesScheduleId);
                    intent.putExtra("goods_id", push.goodsId);
                }
                // If cls is already in the task, activities above it are closed and the existing
                // instance receives this intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // 通知の設定
                PendingIntent pi = PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT
                );

                // 通知作成
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Oreo以上の場合はチャンネルを追加する
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 通知チャンネルを取得
                    NotificationChannel notificationChannel = manager.getNotificationChannel("chanel_id");
                    // The channel is created only when missing; later pushes reuse it, so changing
                    // its name or importance here does not alter a channel that already exists on
                    // the device.
                    if (notificationChannel == null) {
                        // 通知チャンネルを新規作成
                        notificationChannel = new NotificationChannel("chanel_id",
                                "chanel_name", NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        manager.createNotificationChannel(notificationChannel);
                    }
                }

                // The channel ID must match the one created above for the notification to appear
                // on Android O and later; older versions ignore it. setAutoCancel removes the
                // notification when it is tapped.
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(this, "chanel_id").setSmallIcon(
                                R.drawable.ic_info).setContentTitle(getString(R.string.app_name)).setContentText(push.message).setAutoCancel(true);

                builder.setContentIntent(pi);                 // Contents
                builder = builder.setWhen(new Date().getTime());    // Time
                // DEFAULT_ALL includes the default lights, so the notification shows them.
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                // ID 0 is reused, so each push replaces the previous notification; with request
                // code 0 and FLAG_CANCEL_CURRENT the earlier PendingIntent is cancelled as well.
                manager.notify(0, builder.build());
            } else {
                // アプリがフォアグラウンドの場合はイベントを送信する.
                // 「在庫切れの商品を含む」場合のみメッセージを追加.
                if (hasStockout(push.salesScheduleId, push.goodsId)) {
                    // In the foreground this stockout path is taken for any push type, not only
                    // type 1 as in the background branch.
                    // A null setting value throws here, so no event is posted for that push.
                    long openTime = stockRepository.loadSettingValue(push.salesScheduleId).blockingGet().value;
                    // 在庫通知の場合のみタイトルを追加.
                    push.title = push.message;
                    push.message += "\n" + getString(R.string.foreground_stockout_message);
                    // openTime travels with the event only in this stockout case; the other event
                    // carries the push alone.
                    GoodsApplication.getInstance().post(new SessionEvent(push, openTime));
                } else {
                    GoodsApplication.getInstance().post(new SessionEvent(push));
                }
            }
        } catch (Exception e) {
            // Logs and drops the push; there is no retry.
            e.printStackTrace();
        }
    }
}
