/*
 * Launches the app through the splash screen against the test server and checks what the start-up
 * sync leaves behind. After a successful sync the walkthrough follows no sooner than three seconds
 * after launch, every synced table has rows, and the FAQ, manual and stage image files are in the
 * cache directory. The failure cases stop the server, or hold its port with a socket that accepts
 * and never answers, and expect exactly one error dialog with the matching message and no new
 * screen. The server is started again after each test so that a stopped server does not carry
 * over.
 */
package jp.pritedor.tour.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.data.dao.AppDatabase;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.news.R;

/** J1: launch and start-up sync. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void serverBack() {
        TestServer.start();
    }

    @Test
    public void firstLaunchSyncsIntoDatabaseAndCacheThenOpensWalkthroughAfterThreeSeconds() throws Exception {
        // Both clocks are read because the assertion below adds the looper clock's share to the
        // real time taken.
        long start = SystemClock.uptimeMillis();
        long realStart = System.currentTimeMillis();
        AppDriver.launch();
        assertEquals("WalkthroughActivity", AppDriver.screen(AppDriver.next()));
        // the app counts the sync in real time and waits the rest of 3 s on the main looper's clock
        assertTrue(SystemClock.uptimeMillis() - start + System.currentTimeMillis() - realStart >= 3000);

        Application app = RuntimeEnvironment.getApplication();
        // The file is opened read-only, straight from disk, so only committed rows are counted.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabase.databaseName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        for (String table : Arrays.asList("User", "ConcertStage", "GoodsSalesVenue", "GoodsSalesDate", "GoodsCategory", "Goods", "GoodsImage", "Information")) {
            assertTrue(table, DatabaseUtils.queryNumEntries(db, table) > 0);
        }
        // stringForQuery reads the first row only; its two image names are joined with a comma and
        // split back into two.
        String[] stageImages = DatabaseUtils.stringForQuery(db, "SELECT before_image_file_name || ',' || checkin_image_file_name FROM ConcertStage", null).split(",");
        db.close();
        for (String name : Arrays.asList(app.getString(R.string.faq_file_name), app.getString(R.string.manual_file_name), stageImages[0], stageImages[1])) {
            assertTrue(name, new File(DbConfig.cacheDirPrefix + name).isFile());
        }
    }

    @Test
    public void serverDownShowsOneErrorDialogAndGoesNoFurther() throws Exception {
        TestServer.stop();
        assertOneErrorDialog(R.string.dialog_first_time_init_error);
    }

    @Test
    public void serverNotAnsweringShowsTheTimeoutMessage() throws Exception {
        // Stopping the server frees port 18080 for the silent socket below; in the previous test
        // the stop alone makes the server unreachable.
        TestServer.stop();
        // connections are taken (the listen backlog) but never answered
        try (ServerSocket silent = new ServerSocket(18080, 50, InetAddress.getLoopbackAddress())) {
            assertOneErrorDialog(R.string.dialog_timeout_error);
        }
    }

    private static void assertOneErrorDialog(int message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.launch();
        // No screen may be started while the error dialog is up.
        assertNull(AppDriver.next());
        assertEquals(Arrays.asList(app.getString(R.string.dialog_title_default_error), app.getString(message),
                app.getString(R.string.dialog_close_button_title)), AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()));
        // Five more seconds of main looper time let any retry or second dialog show up before the
        // dialogs are counted.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Still no activity started after that wait.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
