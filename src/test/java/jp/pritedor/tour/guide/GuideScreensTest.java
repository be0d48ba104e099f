/*
 * Opens each guide screen reachable from the drawer and checks its texts, its close button and the
 * preferences it writes, using data the start-up sync stored. Each screen is also saved as a PNG
 * under target/screens. sync runs in @Before, so every test starts from the database and cache the
 * splash filled. Two tests remove data on purpose: one deletes the cached FAQ and manual files,
 * and one stops TestServer and later puts a 503 stub in its place. That test restarts TestServer
 * in finally so the following tests have it again. The screen-size qualifier and native graphics
 * mode let shot draw real pixels.
 */
package jp.pritedor.tour.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import static jp.pritedor.tour.AppDriver.await;
import static jp.pritedor.tour.AppDriver.settle;
import static jp.pritedor.tour.AppDriver.texts;
import static jp.pritedor.tour.AppDriver.withText;

import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J13 to J18: the drawer's guide screens, after the start-up sync against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideScreensTest {
    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Splash syncs tour, news, FAQ and manual into the database and cache, then starts the next screen. */
    @Before
    public void sync() {
        app = RuntimeEnvironment.getApplication();
        // AppDriver.sync returns null when the splash did not finish, so this assertion stops
        // every test on a failed sync.
        assertNotNull("splash finished its sync", AppDriver.sync());
    }

    <T extends Activity> T open(Class<T> type) {
        return AppDriver.start(type, new Intent(app, type));
    }

    static List<String> shot(Activity activity, String name) throws Exception {
        settle();
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from being given a zero width or height, which it
        // rejects, if the decor has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // mkdirs runs on every shot. It returns false when the folder already exists, and the
        // result is ignored.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = texts(decor);
        System.out.println(name + ": " + texts);
        return texts;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static void tap(Activity activity, String text) {
        AppDriver.tap(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void salesScheduleListsEachDayAfterTheSignedDownload() throws Exception {
        Activity a = open(GoodsSalesScheduleActivity.class);
        // Waits for both the adapter and the downloaded TOUR2026 file in the cache, so the header
        // asserted below has its image.
        await("the list", () -> list(a).getAdapter() != null && new File(DbConfig.cacheDirPrefix + "TOUR2026").exists());
        List<String> texts = shot(a, "j13-schedule");
        // the header shows the downloaded schedule resource (stubs/server-data/resources/contents/TOUR2026)
        ImageView header = (ImageView) ((ViewGroup) list(a).findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        // The header's top-left pixel must have the colour the served schedule image gives it.
        assertEquals(0xFF607D8B, ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(0, 0));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Winter Lights Tour 2026", "Tokyo Dome", "Osaka-jo Hall")));
        assertEquals(2 + 3, list(a).getAdapter().getItemCount());
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void newsGroupedByDayAndMarkedRead() throws Exception {
        Activity a = open(InformationActivity.class);
        await("the list", () -> list(a).getAdapter() != null);
        List<String> texts = shot(a, "j14-news");
        assertTrue(texts.toString(), texts.contains("The hoodie is sold out at Tokyo Dome."));
        // Opening news writes a last-view time into the devil_passport preferences. Any value
        // above the default 0 shows it was written.
        assertTrue(app.getSharedPreferences("devil_passport", 0).getLong("information_last_view", 0) > 0);
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void faqByCategory() throws Exception {
        Activity a = open(FaqActivity.class);
        await("the list", () -> list(a).getAdapter() != null);
        List<String> texts = shot(a, "j15-faq");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Check-in", "When can I check in?", "Goods")));
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void howToDetailAndTheOneTimeCloseDialog() throws Exception {
        HowToActivity a = open(HowToActivity.class);
        await("the list", () -> list(a).getAdapter() != null);
        shot(a, "j16-howto");
        // Showing the manual list stores is_showed_manual_key as false. Because the default here
        // is true, a missing key fails the check.
        assertEquals(false, app.getSharedPreferences("devil_passport", 0).getBoolean("is_showed_manual_key", true));
        tap(a, "Make a QR code");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HowToDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = AppDriver.start(HowToDetailActivity.class, detail);
        shot(d, "j16-howto-detail");
        TabLayout tabs = d.findViewById(R.id.tabLayout);
        // There must be one tab per URL passed in the urls_param extra.
        assertEquals(detail.getStringArrayListExtra("urls_param").size(), tabs.getTabCount());
        // recreated, as after a rotation: the same title and pages
        Activity recreated = Robolectric.buildActivity(HowToDetailActivity.class, detail).setup().recreate().get();
        settle();
        assertEquals(tabs.getTabCount(), ((TabLayout) recreated.findViewById(R.id.tabLayout)).getTabCount());
        assertNotNull(withText(recreated.getWindow().getDecorView(), detail.getStringExtra("title_param")));

        // The first close asks with a dialog, and its positive button finishes the list.
        tap(a, "Close");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        HowToActivity again = open(HowToActivity.class);
        tap(again, "Close");
        // On a fresh HowToActivity, close finishes at once because the one-time dialog is not
        // shown again.
        assertTrue("no dialog the second time", again.isFinishing());
    }

    @Test
    public void termsShowTheBundledLicence() throws Exception {
        Activity a = open(TermOfServiceActivity.class);
        List<String> texts = shot(a, "j17-terms");
        // A substring match is enough here, since the heading need not be the whole text of a
        // view.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("第1条（適用）")));
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyPolicyFromTheDrawerOpensTheBrowser() throws Exception {
        Activity top = open(TopActivity.class);
        await("the drawer", () -> withText(top.getWindow().getDecorView(), "PRIVACY POLICY") != null);
        // Drains the intents already queued, so the next one read is the one started by the tap.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        tap(top, "PRIVACY POLICY");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), browser.getDataString());
    }

    /** Without the downloaded FAQ the screen shows the default error; without the downloaded manual the bundled one is listed. */
    @Test
    public void faqAndManualWithoutTheirDownloads() throws Exception {
        // delete returns false when the file is missing, so these asserts also prove the sync had
        // cached both files.
        assertTrue(new File(DbConfig.cacheDirPrefix + "faq.json").delete());
        assertTrue(new File(DbConfig.cacheDirPrefix + "manual.json").delete());
        Activity faq = open(FaqActivity.class);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(texts(error.getWindow().getDecorView()).contains(app.getString(R.string.dialog_default_error)));
        // Without the FAQ file, the screen shows the default error dialog and leaves the list
        // without an adapter.
        assertEquals(null, list(faq).getAdapter());

        HowToActivity howTo = open(HowToActivity.class);
        await("the list", () -> list(howTo).getAdapter() != null);
        assertTrue(shot(howTo, "j16-howto-bundled").containsAll(Arrays.asList("はじめに", "QRコードの使い方", "会場で")));
        tap(howTo, "グッズの選び方");
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The detail intent flags that its pages come from the app's bundled assets.
        assertTrue(detail.getBooleanExtra("from_asset_param", false));
        Activity d = AppDriver.start(HowToDetailActivity.class, detail);
        shot(d, "j16-howto-bundled-detail");
    }

    /** With the server down, news comes from the stored list and the schedule's days from the database; so does news from a server answering 503. */
    @Test
    public void serverDownShowsTheStoredData() throws Exception {
        // With the server stopped, the screens must load without the network. The outer finally
        // restarts the server for later tests.
        TestServer.stop();
        try {
            Activity news = open(InformationActivity.class);
            await("the list", () -> list(news).getAdapter() != null);
            assertTrue(shot(news, "j14-news-offline").contains("Goods sales for the winter tour start soon."));
            Activity schedule = open(GoodsSalesScheduleActivity.class);
            await("the list", () -> list(schedule).getAdapter() != null);
            settle();
            assertTrue(shot(schedule, "j13-schedule-offline").contains("Osaka-jo Hall"));

            // A stub on the loopback address answers every path with status 503 and no body, since
            // -1 means no response body.
            HttpServer unavailable = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18080), 0);
            unavailable.createContext("/", exchange -> {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            });
            unavailable.start();
            try {
                Activity again = open(InformationActivity.class);
                await("the list", () -> list(again).getAdapter() != null);
                assertTrue(shot(again, "j14-news-503").contains("Goods sales for the winter tour start soon."));
            } finally {
                // The stub is stopped before TestServer is started again in the outer finally.
                unavailable.stop(0);
            }
        } finally {
            TestServer.start();
        }
    }
}
