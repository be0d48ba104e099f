/*
 * Drives the push receiver service directly with the extras a push message carries, then checks
 * the stored sold-out flag, the screen a notification opens and the dialogs shown. Each test first
 * runs the start-up sync against the shared test server, which is started once for the class, so
 * the database holds the schedules and goods the messages refer to. push() is the single entry
 * point. It clears earlier notifications, starts the service and, when a notification is expected,
 * waits for it and returns its saved content intent for the test to launch or inspect. Foreground
 * cases pass false and wait for the dialog instead.
 */
package jp.pritedor.tour.push;

import static jp.pritedor.tour.AppDriver.await;
import static jp.pritedor.tour.AppDriver.dialogMessage;
import static jp.pritedor.tour.AppDriver.started;
import static jp.pritedor.tour.AppDriver.sync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.data.gcm.GcmListenerService;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.FinishImmediateActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

/** J20: a push message delivered by the push service, with the app's data synced first. */
@RunWith(RobolectricTestRunner.class)
public class PushReceivedTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Shadow of the system notification manager, so the tests can count the posted notifications
     * and read them back.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers a message as the push service does, and returns the intent of the notification it gives. */
    static Intent push(String type, String message, String scheduleId, String goodsId, boolean notifies) throws Exception {
        // scheduleId and goodsId are null for plain news messages; putExtra stores the null under
        // the key either way.
        Intent intent = new Intent().putExtra("type", type).putExtra("message", message)
                .putExtra("sales_schedule_id", scheduleId).putExtra("goods_id", goodsId);
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Earlier notifications are cancelled just above so that index 0 below is this message's.
        // The service is created and its onStartCommand is called directly, with start id 1.
        Robolectric.buildService(GcmListenerService.class).create().get().onStartCommand(intent, 0, 1);
        // Callers pass false when the app is in front and no notification should appear, so there
        // is no intent to return.
        if (!notifies) return null;
        await("the notification", () -> notifications().size() > 0);
        Notification notification = notifications().getAllNotifications().get(0);
        // A prefix check, so text the app appends after the message does not fail it.
        assertTrue(shadowOf(notification).getContentText().toString().startsWith(message));
        // contentIntent is a PendingIntent; its shadow gives back the intent it would launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    static boolean soldOut(String goodsId) {
        // Reads the flag from the app's own database, so the test sees what the service stored and
        // not what a screen shows.
        return GoodsApplication.getInstance().component.provideDatabase().goodsQuery().whereGoodsId(goodsId).value().soldoutFlag;
    }

    /** The user's QR code for venue V1 holding two of G1. */
    static void saveQrCodeWithG1() {
        // The id is set before the insert because the goods link row below refers to qrCode.id;
        // its first argument is the two items of G1.
        AppDatabase database = GoodsApplication.getInstance().component.provideDatabase();
        QrCodeInfo qrCode = new QrCodeInfo("QR-1", "C1_1.png", "V1");
        qrCode.id = 1;
        qrCode.description = "C1";
        database.insert(qrCode);
        database.qrCodeGoodsInsert().execute(new QrCodeGoods(2, qrCode.id, "G1"));
    }

    @Test
    public void soldOutMessageWithoutScreensOpensTheSplashWithItsDialog() throws Exception {
        // No activity is running here, so the sold-out message (type "1") must both mark G1 and
        // post a notification.
        sync();
        assertFalse(soldOut("G1"));
        Intent open = push("1", "T-shirt sold out", "S1", "G1", true);
        assertTrue(soldOut("G1"));
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The splash is started with the notification's own intent, so the dialog text can only
        // come from its extras.
        Robolectric.buildActivity(SplashActivity.class, open).setup();
        assertEquals("T-shirt sold out", dialogMessage());
    }

    @Test
    public void inTheBackgroundTheMessageChoosesTheScreen() throws Exception {
        sync();
        // Top is set up, then paused and stopped, so the app runs in the background and every
        // message below posts a notification.
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup();
        top.pause().stop();
        // Type "0" with no schedule id opens the news screen.
        assertEquals(InformationActivity.class.getName(),
                push("0", "news", null, null, true).getComponent().getClassName());
        // With schedule S2 the notification opens Top and does not carry the message text.
        Intent tomorrow = push("0", "tomorrow", "S2", null, true);
        assertEquals(TopActivity.class.getName(), tomorrow.getComponent().getClassName());
        assertFalse(tomorrow.hasExtra("message"));

        // With schedule S1 it opens FinishImmediateActivity instead, and this intent is kept for
        // the end of the test.
        Intent today = push("0", "today", "S1", null, true);
        assertEquals(FinishImmediateActivity.class.getName(), today.getComponent().getClassName());
        // Once the user's QR code holds G1, the sold-out message gets the stock-out text added
        // after a newline.
        saveQrCodeWithG1();
        String stockout = RuntimeEnvironment.getApplication().getString(R.string.contain_stockout_goods_text);
        Intent soldOut = push("1", "T-shirt sold out", "S1", "G1", true);
        assertEquals(FinishImmediateActivity.class.getName(), soldOut.getComponent().getClassName());
        assertEquals("T-shirt sold out\n" + stockout, soldOut.getStringExtra("message"));
        // Top is resumed before the finishing activity is created, so the message it hands on
        // finds Top in front.
        top.restart().resume();
        // Only create() runs; the activity is already finishing after it, as the next line
        // asserts.
        ActivityController<FinishImmediateActivity> finish = Robolectric.buildActivity(FinishImmediateActivity.class, today).create();
        assertTrue(finish.get().isFinishing());
        // the posted message reaches the screen below before the system destroys the finished activity
        await("the dialog on the top screen", () -> "today".equals(dialogMessage()));
        finish.destroy();
    }

    @Test
    public void inTheForegroundTheTopScreenShowsTheMessage() throws Exception {
        sync();
        // Top in front, so push passes false; the last line confirms that no notification was
        // posted.
        Robolectric.buildActivity(TopActivity.class).setup();
        push("1", "T-shirt sold out", "S1", "G1", false);
        await("the dialog on the top screen", () -> "T-shirt sold out".equals(dialogMessage()));
        assertTrue(soldOut("G1"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void inTheForegroundASoldOutGoodsOfTheUsersQrCodeLeadsToTheQrCode() throws Exception {
        sync();
        saveQrCodeWithG1();
        Robolectric.buildActivity(TopActivity.class).setup();

        push("1", "T-shirt sold out", "S1", "G1", false);
        String expected = "T-shirt sold out\n" + RuntimeEnvironment.getApplication().getString(R.string.foreground_stockout_message);
        await("the dialog on the top screen", () -> expected.equals(dialogMessage()));
        // button1 is the dialog's positive button; started() returns the intent it launched.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent open = started();
        assertEquals(QRCodeDetailActivity.class.getName(), open.getComponent().getClassName());
        // Id 1 is the one saveQrCodeWithG1 set on the row.
        assertEquals(1L, open.getLongExtra("KEY_QR_CODE_ID", -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theGoodsScreenInFrontMarksTheGoodsSoldOut() throws Exception {
        sync();
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class,
                GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1")).setup().get();
        // goodsSelections is private and is read by reflection. The supplier reads the field again
        // on every call, so the waits below see the current list even when the screen replaces it.
        Field field = GoodsListActivity.class.getDeclaredField("goodsSelections");
        field.setAccessible(true);
        Supplier<List<Area>> shown = () -> {
            try {
                return (List<Area>) field.get(goods);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        };
        // G1 has to be seen unsold first, so the later wait shows that the change came from the
        // push.
        await("the goods list", () -> shown.get().stream().anyMatch(a -> a.goodsId.equals("G1") && !a.soldoutFlag));
        push("1", "T-shirt sold out", "S1", "G1", false);
        await("the dialog on the goods screen", () -> "T-shirt sold out".equals(dialogMessage()));
        await("G1 sold out on the screen", () -> shown.get().stream().anyMatch(a -> a.goodsId.equals("G1") && a.soldoutFlag));
    }
}
