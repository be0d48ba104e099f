/*
 * Drives the app under Robolectric for tests. It resets process-wide statics, launches the splash
 * for the start-up sync against TestServer, and advances the main looper and the real background
 * threads together. await and settle are the loops the other helpers build on: step moves the
 * looper 100 ms and sleeps 20 ms, next polls for started activities, and click taps a view and
 * then settles. The view helpers walk the view tree depth-first to collect texts, find views by
 * text or background drawable, and reach a clickable ancestor.
 */
package jp.pritedor.tour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.presentation.view.activity.UpdateCheckActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user and a device would: launch and start-up sync, the main looper and background work, views, dialogs. */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Tests share one class loader: the statics a new process would start without (the screens' shared
     * presenters, the resource downloads under way, the cache folder) would still hold an earlier test's
     * application: the cache folder, gone with that test, is made anew and empty.
     */
    public static void freshProcess() {
        try {
            // The fields are cleared by name through reflection, so a renamed or removed field
            // fails at once as an AssertionError instead of leaving stale state behind.
            for (String name : new String[]{"repository", "apiService"}) {
                Field field = UpdateCheckActivity.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            // The map is emptied in place rather than replaced, which works even if the field is
            // final and reaches every holder of that same map.
            Field entries = ResourceCache.class.getDeclaredField("entries");
            entries.setAccessible(true);
            ((Map<?, ?>) entries.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        File cache = new File(DbConfig.cacheDirPrefix);
        // Only files directly inside the folder are deleted. listFiles gives null when the folder
        // is missing, and mkdirs then creates it.
        File[] files = cache.listFiles();
        if (files != null) for (File file : files) file.delete();
        cache.mkdirs();
    }

    /** Starts the app as the launcher does, in a fresh process. */
    public static ActivityController<SplashActivity> launch() {
        freshProcess();
        // setup runs create, start, resume and visible, so the splash begins its work at once.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** The app's start-up sync against the test server: the splash, until it opens the next screen (returned). */
    public static Intent sync() {
        // The server starts before the launch, so the splash's first requests find it. A server
        // already running on the same data is reused.
        TestServer.start();
        ActivityController<SplashActivity> splash = launch();
        Intent next = started();
        // The splash is torn down only after it has asked for its next screen, and the caller
        // keeps just the returned intent.
        splash.pause().stop().destroy();
        return next;
    }

    /** One step of the app: its threads run 20 ms, the main looper (and its clock) 100 ms. */
    public static void step() {
        // idleFor moves the looper's fake clock 100 ms and runs whatever falls due. The 20 ms real
        // sleep then lets background threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pause(20);
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the app until done holds; fails after 30 s, or when the app crashes (an exception it doesn't catch ends it, as on a device). */
    public static void await(String what, BooleanSupplier done) {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // An uncaught exception from any thread is kept in crash[0]. The previous handler is
        // restored in finally, even on a timeout or a crash.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            long end = System.currentTimeMillis() + 30_000;
            // done is checked before each step, so a condition that is already true returns
            // without running the app at all.
            while (!done.getAsBoolean()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                try {
                    step();
                } catch (RuntimeException e) {
                    // A RuntimeException thrown by a main-looper task inside step counts as a
                    // crash as well.
                    crash[0] = e;
                }
                if (crash[0] != null) throw new AssertionError("the app crashed waiting for " + what, crash[0]);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    /** Runs the app (main looper and its clock) until no app thread has worked for a while. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quiet = System.currentTimeMillis();
        long end = quiet + 30_000;
        // The loop ends after 400 ms of real time with no pending looper message and no busy
        // thread. It is capped at 30 s, and at the cap it returns without failing.
        while (System.currentTimeMillis() - quiet < 400 && System.currentTimeMillis() < end) {
            // work is read before idling, so work that idleFor is about to run still restarts the
            // quiet timer.
            boolean work = !looper.isIdle() || busy();
            looper.idleFor(Duration.ofMillis(100));
            if (work) quiet = System.currentTimeMillis();
            pause(10);
        }
    }

    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only RUNNABLE threads whose names start with Rx or OkHttp count, and OkHttp names
            // containing "Connection" are skipped. Sleeping or waiting threads never count.
            if (t.getName().startsWith("Rx") && t.getState() == Thread.State.RUNNABLE) return true;
            if (t.getName().startsWith("OkHttp") && t.getState() == Thread.State.RUNNABLE && !t.getName().contains("Connection")) return true;
        }
        return false;
    }

    /** The next activity start the app asks for, past permission requests. */
    public static Intent started() {
        // A stop condition that never holds means only a real activity start ends the wait, or
        // else the 30 s timeout.
        return next(() -> false);
    }

    /** The next activity start, past permission requests, or null if the app shows a dialog first (a step first: a tapped dialog closes on the main looper). */
    public static Intent next() {
        // The step runs first so that a dialog closing after a tap does not end the wait early.
        step();
        return next(() -> dialog() != null);
    }

    private static Intent next(BooleanSupplier stop) {
        Intent[] next = new Intent[1];
        await("an activity start", () -> {
            // getNextStartedActivity consumes the intent, so a permission request is dropped and
            // the next poll sees the start that follows it.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // && binds tighter than ||, so the wait ends on an activity start that is not a
            // permission request, or on the stop condition.
            return next[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()) || stop.getAsBoolean();
        });
        // Recomputed from the last polled intent, so the result is null when the stop condition
        // ended the wait.
        return next[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()) ? next[0] : null;
    }

    /** The started screen's short name. */
    public static String screen(Intent intent) {
        // The greedy ".*\." removes everything up to the last dot, so
        // ".presentation.view.activity.SplashActivity" gives "SplashActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Starts the activity with the intent and runs the app until it settles. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup only runs the lifecycle to visible, and settle then lets the looper and background
        // loads finish before the test looks at the views.
        settle();
        return activity;
    }

    /** The showing dialog, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the showing dialog, or null. */
    public static String dialogMessage() {
        Dialog dialog = dialog();
        // Only dialogs with a view under android.R.id.message, as AlertDialog has, give a message;
        // other dialogs give null.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The visible texts of a view tree (a dialog's title, message and buttons). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The visible views under root, in tree order, that show a text or (for 0) were made from a drawable resource. */
    public static List<View> find(View root, String text, int drawable) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (text != null && root instanceof TextView && text.equals(((TextView) root).getText().toString())) out.add(root);
        // Matches by the resource id the background was created from, read through Robolectric's
        // shadow. A drawable of 0 turns this match off, as a null text turns the text match off.
        if (drawable != 0 && root.getBackground() != null
                && shadowOf(root.getBackground()).getCreatedFromResId() == drawable) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), text, drawable));
        }
        return out;
    }

    /** The first view under root that shows the text, shown or not (a closed drawer's item), or null. */
    public static View withText(View view, String text) {
        // contentEquals compares characters, so a styled text matches its plain string. Visibility
        // is not checked here.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the index-th visible view showing the text, as a user's tap would. */
    public static void click(View root, String text, int index) {
        List<View> views = find(root, text, 0);
        // index counts from 0. The failure message lists the visible texts to show what was on
        // screen.
        if (views.size() <= index) throw new AssertionError("no view '" + text + "' in " + texts(root));
        click(views.get(index));
    }

    /** Clicks the row (or button) that shows the text, shown or not. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        click(view);
    }

    /** Taps the view (the clickable row holding it), then runs the app until it settles. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop above walks up to the nearest clickable ancestor, so tapping a label clicks its
        // row. If no ancestor is clickable, the topmost View is clicked.
        view.performClick();
        settle();
    }
}
