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
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import tourserver.TourServer;

/** J13 to J18: the drawer's guide screens, after the start-up sync against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class GuideScreensTest {
    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Splash syncs tour, news, FAQ and manual into the database and cache, then starts the next screen. */
    @Before
    public void sync() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test is a new process for the app: the presenters BaseActivity2 keeps in statics start again.
        for (String name : new String[] {"repository", "apiService"}) {
            Field field = BaseActivity2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        long end = System.currentTimeMillis() + 30_000;
        while (next == null && System.currentTimeMillis() < end) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("splash finished its sync", next);
        splash.pause().stop().destroy();
    }

    static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
        idle();
    }

    <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static List<String> shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = texts(decor, new ArrayList<>());
        System.out.println(name + ": " + texts);
        return texts;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row (or button) that shows the text, as a user's tap would. */
    static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    @Test
    public void salesScheduleListsEachDayAfterTheSignedDownload() throws Exception {
        Activity a = open(GoodsSalesScheduleActivity.class);
        waitUntil(() -> list(a).getAdapter() != null && new File(DbConfig.cacheDirPrefix + "TOUR2026").exists());
        List<String> texts = shot(a, "j13-schedule");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Winter Lights Tour 2026", "Tokyo Dome", "Osaka-jo Hall")));
        assertEquals(2 + 3, list(a).getAdapter().getItemCount());
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void newsGroupedByDayAndMarkedRead() throws Exception {
        Activity a = open(InformationActivity.class);
        waitUntil(() -> list(a).getAdapter() != null);
        List<String> texts = shot(a, "j14-news");
        assertTrue(texts.toString(), texts.contains("The hoodie is sold out at Tokyo Dome."));
        assertTrue(app.getSharedPreferences("devil_passport", 0).getLong("information_last_view", 0) > 0);
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void faqByCategory() throws Exception {
        Activity a = open(FaqActivity.class);
        waitUntil(() -> list(a).getAdapter() != null);
        List<String> texts = shot(a, "j15-faq");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Check-in", "When can I check in?", "Goods")));
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void howToDetailAndTheOneTimeCloseDialog() throws Exception {
        HowToActivity a = open(HowToActivity.class);
        waitUntil(() -> list(a).getAdapter() != null);
        shot(a, "j16-howto");
        assertEquals(false, app.getSharedPreferences("devil_passport", 0).getBoolean("is_showed_manual_key", true));
        tap(a, "Make a QR code");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HowToDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(HowToDetailActivity.class, detail).setup().get();
        idle();
        shot(d, "j16-howto-detail");
        TabLayout tabs = d.findViewById(R.id.tabLayout);
        assertEquals(detail.getStringArrayListExtra("urls_param").size(), tabs.getTabCount());

        tap(a, "Close");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        HowToActivity again = open(HowToActivity.class);
        tap(again, "Close");
        assertTrue("no dialog the second time", again.isFinishing());
    }

    @Test
    public void termsShowTheBundledLicence() throws Exception {
        Activity a = open(TermOfServiceActivity.class);
        idle();
        List<String> texts = shot(a, "j17-terms");
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("第1条（適用）")));
        tap(a, "Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyPolicyFromTheDrawerOpensTheBrowser() throws Exception {
        Activity top = open(TopActivity.class);
        waitUntil(() -> withText(top.getWindow().getDecorView(), "PRIVACY POLICY") != null);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        tap(top, "PRIVACY POLICY");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), browser.getDataString());
    }

    /** Without the downloaded FAQ the screen shows the default error; without the downloaded manual the bundled one is listed. */
    @Test
    public void faqAndManualWithoutTheirDownloads() throws Exception {
        assertTrue(new File(DbConfig.cacheDirPrefix + "faq.json").delete());
        assertTrue(new File(DbConfig.cacheDirPrefix + "manual.json").delete());
        Activity faq = open(FaqActivity.class);
        idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(texts(error.getWindow().getDecorView(), new ArrayList<>()).contains(app.getString(R.string.dialog_default_error)));
        assertEquals(null, list(faq).getAdapter());

        HowToActivity howTo = open(HowToActivity.class);
        waitUntil(() -> list(howTo).getAdapter() != null);
        assertTrue(shot(howTo, "j16-howto-bundled").containsAll(Arrays.asList("はじめに", "QRコードの使い方", "会場で")));
        tap(howTo, "グッズの選び方");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertTrue(detail.getBooleanExtra("from_asset_param", false));
        Activity d = Robolectric.buildActivity(HowToDetailActivity.class, detail).setup().get();
        idle();
        shot(d, "j16-howto-bundled-detail");
    }

    /** With the server down, news comes from the stored list and the schedule's days from the database. */
    @Test
    public void serverDownShowsTheStoredData() throws Exception {
        Field field = TestServer.class.getDeclaredField("server");
        field.setAccessible(true);
        ((TourServer) field.get(null)).stop();
        field.set(null, null);
        try {
            Activity news = open(InformationActivity.class);
            waitUntil(() -> list(news).getAdapter() != null);
            assertTrue(shot(news, "j14-news-offline").contains("Goods sales for the winter tour start soon."));
            Activity schedule = open(GoodsSalesScheduleActivity.class);
            waitUntil(() -> list(schedule).getAdapter() != null);
            for (int i = 0; i < 50; i++) idle();
            assertTrue(shot(schedule, "j13-schedule-offline").contains("Osaka-jo Hall"));
        } finally {
            TestServer.start();
        }
    }
}
