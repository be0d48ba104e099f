package jp.pritedor.tour.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import java.lang.reflect.Field;
import jp.pritedor.tour.presentation.view.activity.BaseActivity2;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J4 to J8: the top screen after the start-up sync, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TopJobsTest {
    ActivityController<TopActivity> top;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Each test is a fresh install: the screens' shared presenters are made anew from its application. */
    @Before
    public void freshProcess() throws Exception {
        for (String name : new String[]{"apiService", "repository"}) {
            Field field = BaseActivity2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A device at the Tokyo venue of stubs/server-data/venues.json, location on, permission granted. */
    static void deviceAtVenue() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(35.70564);
        location.setLongitude(139.75189);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** The start-up sync (Splash) fills the database, then Top opens with the app's intent. */
    TopActivity startTop() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(shadowOf(splash).getNextStartedActivity().getComponent().getClassName().endsWith("WalkthroughActivity"));
        top = Robolectric.buildActivity(TopActivity.class, new Intent(splash, TopActivity.class)).setup();
        return top.get();
    }

    static Dialog popup(TopActivity activity) {
        return activity.checkinDialog == null ? null : activity.checkinDialog.getDialog();
    }

    static boolean ticketShown(TopActivity activity) {
        return activity.findViewById(R.id.ticketImage) != null;
    }

    /** J5 up to the ticket: the popup for the venue, its button, POST app/check-in. */
    TopActivity checkIn() throws InterruptedException {
        deviceAtVenue();
        TopActivity activity = startTop();
        waitFor(() -> popup(activity) != null && popup(activity).isShowing());
        assertNotNull(find(popup(activity).getWindow().getDecorView(), "Tokyo Dome"));
        popup(activity).findViewById(R.id.checkInButton).performClick();
        waitFor(() -> ticketShown(activity) && popup(activity) == null && !activity.isFinishing());
        return activity;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static View find(TopActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void j4_notCheckedIn_showsTheWaitingScreenAndAsksForLocation() throws Exception {
        TopActivity activity = startTop();
        waitFor(() -> find(activity, "Winter Lights Tour 2026") != null);
        assertFalse(ticketShown(activity));
        // no permission yet: the system's permission prompt
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // granted in the prompt: the location is read and the venue's popup comes up
        deviceAtVenue();
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> popup(activity) != null && popup(activity).isShowing());
    }

    @Test
    public void j5_checkInAtTheVenue_opensTheTicket() throws Exception {
        TopActivity activity = checkIn();
        assertNull(activity.findViewById(R.id.root));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the next start asks the server's state again and stays checked in
        top.pause().stop().destroy();
        top = Robolectric.buildActivity(TopActivity.class).setup();
        waitFor(() -> ticketShown(top.get()));
    }

    @Test
    public void j5_locationOff_offersTheSettings() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        TopActivity activity = startTop();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), activity.getString(R.string.open_gps_request_message)));
        find(dialog.getWindow().getDecorView(), activity.getString(R.string.dialog_setting)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
