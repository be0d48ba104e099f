/*
 * Exercises the top screen after the start-up sync: the waiting screen and the location prompt,
 * check-in through the venue popup, the ticket with its goods and QR code links, the drawer menu,
 * and the switch back to check-in mode once the stored check-in window has ended. Location is
 * faked through Robolectric's LocationManager shadow. startTop keeps the ActivityController in the
 * field top, so tests can pause, stop, restart and resume the same screen; checkIn builds on it to
 * reach the ticket. The end of the check-in window is moved into the past by updating the stored
 * schedule row directly.
 */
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
import android.widget.ImageView;
import jp.pritedor.tour.GoodsApplication;
import static jp.pritedor.tour.AppDriver.await;
import static jp.pritedor.tour.AppDriver.withText;

import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import jp.pritedor.tour.data.dao.GoodsSalesDateTable;
import jp.pritedor.tour.data.dao.GoodsSalesDateUpdate;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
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
    /**
     * Set by startTop; tests then drive this same Top through its lifecycle.
     */
    ActivityController<TopActivity> top;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A device at the Tokyo venue of stubs/server-data/venues.json, location on, permission granted. */
    static boolean deviceAtVenue() {
        return deviceAt(35.70564, 139.75189);
    }

    static boolean deviceAt(double latitude, double longitude) {
        // Permission, location switch and GPS provider are all turned on, so the app can receive
        // the simulated fix.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        // The fix gets an accuracy and the current time, like a live GPS reading.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        // Returns true so it can be used inside await conditions, as waitForPopup does.
        return true;
    }

    /** Waits for the venue's popup while the device keeps reporting its position, as GPS does. */
    static void waitForPopup(TopActivity activity) {
        // The position is sent again on every poll, so a location request made at any moment gets
        // an answer.
        await("the screen", () -> deviceAtVenue() && popup(activity) != null && popup(activity).isShowing());
    }

    /** The start-up sync (Splash) fills the database, then Top opens with the app's intent. */
    TopActivity startTop() {
        // sync() returns the splash's next intent; on a first launch that is the walkthrough,
        // which is skipped here by building Top directly.
        assertTrue(AppDriver.sync().getComponent().getClassName().endsWith("WalkthroughActivity"));
        top = Robolectric.buildActivity(TopActivity.class, new Intent(app(), TopActivity.class)).setup();
        return top.get();
    }

    /** Draws a frame of the screen, which moves the drawer's slide on. */
    static boolean drawn(TopActivity activity) {
        View screen = activity.getWindow().getDecorView();
        // Drawing needs a laid-out window of non-zero size. Returns true for use inside await
        // conditions.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    static Dialog popup(TopActivity activity) {
        // Null both when there is no check-in dialog holder and when the holder has no dialog.
        return activity.checkinDialog == null ? null : activity.checkinDialog.getDialog();
    }

    static boolean ticketShown(TopActivity activity) {
        return activity.findViewById(R.id.ticketImage) != null;
    }

    /** J5 up to the ticket: the popup for the venue, its button, POST app/check-in. */
    TopActivity checkIn() {
        deviceAtVenue();
        TopActivity activity = startTop();
        waitForPopup(activity);
        // The popup names the venue.
        assertNotNull(withText(popup(activity).getWindow().getDecorView(), "Tokyo Dome"));
        popup(activity).findViewById(R.id.checkInButton).performClick();
        // Done when the ticket is shown, the popup is gone and Top is still running.
        await("the screen", () -> ticketShown(activity) && popup(activity) == null && !activity.isFinishing());
        return activity;
    }

    static View find(TopActivity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void j4_notCheckedIn_showsTheWaitingScreenAndAsksForLocation() throws Exception {
        TopActivity activity = startTop();
        // The waiting screen shows the tour title.
        await("the screen", () -> find(activity, "Winter Lights Tour 2026") != null);
        assertFalse(ticketShown(activity));
        // no permission yet: the system's permission prompt
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // granted in the prompt: the location is read and the venue's popup comes up
        deviceAtVenue();
        // The permission result is delivered by hand, with request code 100, after the position is
        // set.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitForPopup(activity);
    }

    @Test
    public void j5_checkInAtTheVenue_opensTheTicket() throws Exception {
        TopActivity activity = checkIn();
        // The root view is absent in ticket mode; the j8 tests wait for it to return in check-in
        // mode.
        assertNull(activity.findViewById(R.id.root));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the next start asks the server's state again and stays checked in
        top.pause().stop().destroy();
        // A new Top is built after the old one is destroyed, so the ticket can only come from the
        // server and the database.
        top = Robolectric.buildActivity(TopActivity.class).setup();
        await("the screen", () -> ticketShown(top.get()));
    }

    @Test
    public void j5_networkDropsWhileCheckingIn_showsTheFailure() throws Exception {
        deviceAtVenue();
        TopActivity activity = startTop();
        waitForPopup(activity);
        try {
            // The server stops only after the popup is up, so only the check-in request fails;
            // finally restarts it for the later tests.
            TestServer.stop();
            popup(activity).findViewById(R.id.checkInButton).performClick();
            await("the screen", () -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.checkin_failed)) != null);
        } finally {
            TestServer.start();
        }
        assertNull(popup(activity));
        assertFalse(ticketShown(activity));
    }

    static long popupsShown() {
        // Counts every check-in popup shown so far, dismissed ones included, by their check-in
        // button.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.findViewById(R.id.checkInButton) != null).count();
    }

    @Test
    public void j5_arrivingAtTheVenueOnReturnToTop_showsOnePopupAndLeavesTheTicketClear() throws Exception {
        // first seen away from any venue: the position is stored, no popup
        deviceAt(34.0, 135.0);
        TopActivity activity = startTop();
        // Pending work is finished first, so the missing popup is not just late.
        AppDriver.settle();
        assertNull(popup(activity));
        // back on Top at the venue: fresh positions are asked for; the main looper takes each
        // result once the background work is done, as on a busy device
        top.pause().stop().restart().start().resume();
        // At most 100 rounds of 200 ms, about 20 s: each round sends the position again, sleeps so
        // background work can end, then lets the main looper run the results.
        for (int i = 0; i < 100 && popup(activity) == null; i++) {
            deviceAtVenue();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppDriver.settle();
        // Many fixes arrived, but exactly one popup was ever shown.
        assertEquals(1, popupsShown());
        popup(activity).findViewById(R.id.checkInButton).performClick();
        await("the screen", () -> ticketShown(activity) && popup(activity) == null);
        AppDriver.settle();
        // After check-in no check-in popup is left showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.checkInButton) != null));
    }

    @Test
    public void j5_locationOff_offersTheSettings() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location mode 0 turns location off in the settings while the permission is granted.
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        TopActivity activity = startTop();
        await("the screen", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), activity.getString(R.string.open_gps_request_message)));
        withText(dialog.getWindow().getDecorView(), activity.getString(R.string.dialog_setting)).performClick();
        // Runs the work the click posted, which starts the settings screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void j6_ticket_showsTheStageAndOpensGoodsAndTheQrCode() throws Exception {
        TopActivity activity = checkIn();
        // Waits for the ticket image and the sold-out notice from the stub data.
        await("the screen", () -> ((ImageView) activity.findViewById(R.id.ticketImage)).getDrawable() != null
                && find(activity, "The hoodie is sold out at Tokyo Dome.") != null);
        assertNotNull(find(activity, "18:00"));
        View qr = find(activity, "QR");
        // Hidden while no QR code is stored for the venue.
        assertEquals(View.GONE, qr.getVisibility());
        find(activity, activity.getString(R.string.go_to_goods_button)).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("V1", goods.getStringExtra("KEY_GOODS_SALES_VENUE_ID"));

        // a QR code saved for the venue: back on Top the QR button opens it
        QrCodeInfo saved = new QrCodeInfo("GOODS,1", "Tokyo Dome", "V1");
        // Stored for venue V1, the same id the goods intent carried above.
        saved.id = 1;
        saved.description = "S1";
        GoodsApplication.getInstance().component.provideDatabase().insert(saved);
        // A stop and restart makes Top read the stored QR code again.
        top.pause().stop().restart().start().resume();
        await("the screen", () -> qr.getVisibility() == View.VISIBLE);
        qr.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Opens the drawer with the menu button and picks the item with the given title. */
    static Intent pick(TopActivity activity, int title) throws Exception {
        find(activity, "Menu").performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // A frame is drawn on every poll, since that is what moves the drawer's slide on.
        await("the screen", () -> drawn(activity) && drawer.isDrawerOpen(Gravity.START));
        RecyclerView list = activity.findViewById(R.id.drawerList);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view so its view holder exists; idling lets the layout
            // run.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (withText(item, activity.getString(title)) != null) {
                item.performClick();
                await("the screen", () -> drawn(activity) && !drawer.isDrawerOpen(Gravity.START));
                // Read only after the drawer has closed again, so the next pick starts from a
                // closed drawer.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Null when no row has the title, which j7_smartArOff_isNotInTheMenu relies on.
        return null;
    }

    @Test
    public void j7_drawer_opensEachScreen() throws Exception {
        TopActivity activity = startTop();
        Object[][] items = {
                {R.string.info_main_title, InformationActivity.class}, {R.string.smartar_main_title, ReadARActivity.class},
                {R.string.schedule_main_title, GoodsSalesScheduleActivity.class}, {R.string.manual_main_title, HowToActivity.class},
                {R.string.faq_main_title, FaqActivity.class}, {R.string.terms_main_title, TermOfServiceActivity.class}};
        for (Object[] item : items) {
            Intent started = pick(activity, (Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }
        Intent privacy = pick(activity, R.string.privacy_policy_main_title);
        // The privacy policy opens as a view intent on its address, not as an app screen.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppConstants.privacyPolicyUrl, privacy.getDataString());
    }

    @Test
    public void j7_smartArOff_isNotInTheMenu() throws Exception {
        AppDriver.sync();
        // Written with commit() before Top is built, so Top reads false when it builds the menu.
        app().getSharedPreferences("devil_passport", 0).edit().putBoolean("show_smart_ar_key", false).commit();
        TopActivity activity = Robolectric.buildActivity(TopActivity.class).setup().get();
        assertNull(pick(activity, R.string.smartar_main_title));
        // Seven rows in j7 (six screens and the privacy policy) minus the AR row leaves 6.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.drawerList)).getAdapter().getItemCount());
    }

    /** The stored check-in window of today's schedule has ended. */
    static void windowPassed() {
        GoodsSalesDateUpdate update = new GoodsSalesDateUpdate(GoodsApplication.getInstance().component.provideDatabase().database,
                GoodsSalesDateTable.INSTANCE);
        // The end of check-in is set 60 s before now, in seconds: currentTimeMillis / 1000 - 60.
        update.where(update.table.scheduleId, "=", "S1").endCheckinTime(System.currentTimeMillis() / 1000 - 60).execute();
    }

    @Test
    public void j8_topComingBackAfterTheWindow_switchesToCheckIn() throws Exception {
        TopActivity activity = checkIn();
        // Top is stopped before the window ends, so the change is only seen when it comes back.
        top.pause().stop();
        windowPassed();
        top.restart().start().resume();
        await("the screen", () -> activity.findViewById(R.id.root) != null);
        assertFalse(ticketShown(activity));
    }

    @Test
    public void j8_checkInWindowPassed_returnsToTopInCheckInMode() throws Exception {
        TopActivity activity = checkIn();
        top.pause().stop();
        windowPassed();
        // the user is on the news screen when the window has passed
        ActivityController<InformationActivity> news = Robolectric.buildActivity(InformationActivity.class).setup();
        // The news screen starts Top by itself once it sees the window has passed; peek waits
        // without taking the intent.
        await("the screen", () -> shadowOf(news.get()).peekNextStartedActivity() != null);
        Intent back = shadowOf(news.get()).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("check_out_key", false));
        // meanwhile the device has left the venue
        deviceAt(34.0, 135.0);
        // Top, under the news screen, gets the intent while paused and switches when it comes back
        news.pause().stop();
        // The intent reaches Top while it is stopped, and the switch shows after the restart.
        top.newIntent(back).restart().start().resume();
        await("the screen", () -> activity.findViewById(R.id.root) != null);
        assertFalse(ticketShown(activity));
        AppDriver.settle();
        // The device is away from the venue, so no popup appears after the switch.
        assertNull(popup(activity));
        // back from the background at the venue: Top looks for the device again
        top.pause().stop().restart().start().resume();
        // waitForPopup sends the venue's position again, so a popup shows on the way back.
        waitForPopup(activity);
    }

    @Test
    public void j4_outsideTheCheckInWindow_disablesCheckIn() throws Exception {
        AppDriver.sync();
        // The window is closed before Top is built, so Top starts already outside it.
        windowPassed();
        TopActivity activity = Robolectric.buildActivity(TopActivity.class).setup().get();
        String outside = activity.getString(R.string.unmatch_checkin_time_text);
        await("the screen", () -> find(activity, outside) != null);
        // The notice is shown but disabled.
        assertFalse(find(activity, outside).isEnabled());
    }
}
