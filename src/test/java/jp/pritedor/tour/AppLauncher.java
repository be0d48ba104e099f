/*
 * Runs the whole app under Robolectric against a TourServer on PORT and records every screen it
 * settles on. launch resolves the launcher activity and then alternates open, which builds the
 * next activity over a stack of controllers, with settle, which runs the looper and clock until
 * quiet. When the top activity finishes, launch pops it and resumes the one below, for up to
 * MAX_STARTS starts. Each settle returns any activity start the app asked for, and that start
 * feeds the next open. Along the way saveIfNew writes numbered PNGs and texts, and a crash from
 * any thread, kept in the static crash, ends the run.
 */
package jp.pritedor.tour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import tourserver.TourServer;

/**
 * Starts the app as a device would, against the replacement server (README "Start the app"):
 * mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * Not a test (surefire's default includes skip this name). It does the host's part only: it resolves the
 * manifest's launcher, drives the lifecycles, runs the main looper and the clock, starts the activities the
 * app asks for and saves a PNG and the visible texts of each screen it settles on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * The same port TestServer uses for the sample data.
     */
    static final int PORT = 18080;
    /** Real time without running background work or main-looper messages before a screen counts as settled. */
    static final long QUIET_MS = 1000;
    /** How far the clock may be advanced for delayed messages once the app is quiet. */
    static final long CLOCK_AHEAD_MS = 10_000;
    /** Bounds: real time per screen, and activities started. */
    static final long SCREEN_MS = 60_000;
    static final int MAX_STARTS = 30;
    /**
     * Server threads start in this group, so busyThreads can skip them and any threads they create
     * through parentOf.
     */
    static final ThreadGroup SERVER_THREADS = new ThreadGroup("tour-server");
    static final File SCREENS = new File("target/screens");
    static TourServer server;
    /**
     * Threads alive before the server and the app started, captured in startServer. busyThreads
     * ignores them.
     */
    static Set<Thread> hostThreads;
    /**
     * Written by the uncaught exception handler on any thread and read by settle on the test
     * thread, hence volatile. Only the first crash is kept.
     */
    static volatile Throwable crash;

    /**
     * Controllers of the started activities, with the last one on top. open pushes them, and
     * launch pops them when they finish.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The last saved (activity, dialog) pair, which saveIfNew compares against to skip repeats.
     */
    Object shown;
    /**
     * Counts the saves and numbers the PNG files.
     */
    int shots;

    @BeforeClass
    public static void startServer() throws Exception {
        // Taken before any server or app thread exists, so every later thread counts as the
        // server's or the app's.
        hostThreads = new HashSet<>(Arrays.asList(threads()));
        // The server's threads start in their own group, so that they don't count as the app's background work.
        FutureTask<TourServer> start = new FutureTask<>(() -> {
            TourServer started = new TourServer(Paths.get("stubs/server-data"));
            started.start(PORT);
            return started;
        });
        new Thread(SERVER_THREADS, start).start();
        // get blocks until the server has started, or rethrows its start failure wrapped in an
        // ExecutionException.
        server = start.get();
        System.out.println("Replacement server on http://localhost:" + PORT + "/ (stubs/server-data)");
    }

    @AfterClass
    public static void stopServer() {
        // server stays null if start-up failed.
        if (server != null) server.stop();
    }

    @Test
    public void start() throws Throwable {
        try {
            launch();
        } catch (Throwable e) {
            System.out.println("The app stopped with:");
            e.printStackTrace(System.out);
            throw e;
        }
    }

    private void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The first match is used if the manifest has several launcher activities.
        if (launchers.isEmpty()) throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        ActivityInfo info = launchers.get(0).activityInfo;
        main.setClassName(info.packageName, info.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // As on a device, an exception no one catches ends the app (RxJava hands its unhandled errors here too).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) crash = new IllegalStateException("the app crashed in thread " + thread.getName(), e);
        });
        SCREENS.mkdirs();
        // Old PNGs are removed so the numbering starts fresh. Only files directly in the folder
        // are deleted.
        for (File old : SCREENS.listFiles()) old.delete();
        Intent next = main;
        // starts counts only activities inside the app. An intent that leaves the app is not
        // counted, but the loop still settles again afterwards.
        for (int starts = 0; starts < MAX_STARTS; ) {
            if (next != null) {
                if (open(next)) starts++;
            } else if (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                System.out.println("-> " + name(done.get()) + " finished");
                if (stack.isEmpty()) break;
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // restart, resume and visible follow the path a stopped activity takes when it
                // returns to the front.
                below.restart().resume().visible();
            } else {
                break;
            }
            next = settle();
        }
        System.out.println("Settled on " + (stack.isEmpty() ? "no activity" : name(top())) + "; screens in " + SCREENS);
        // The remaining activities are destroyed from the top down.
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).pause().stop().destroy();
    }

    /** Starts the activity an intent names over the top one (stopped; destroyed if finishing). False if not in the app. */
    private boolean open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            System.out.println("-> started outside the app: " + intent);
            return false;
        }
        // The class is loaded by its manifest name, and asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        System.out.println("-> start " + type.getSimpleName() + " " + intent);
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // Follows the device order: the old top pauses, the new one is created and resumed, and
        // then the old one stops. An old top that finished meanwhile is destroyed and removed from
        // the stack.
        if (previous != null) previous.pause();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
                stack.remove(previous);
            }
        }
        return true;
    }

    /**
     * Runs the main looper and lets background threads work until the app settles: nothing due on the main
     * looper, no app thread running for QUIET_MS, no delayed message within CLOCK_AHEAD_MS of the quiet point.
     * While background threads run, the clock follows real time; once quiet, it jumps to the next delayed
     * message. Each new state met at a quiet point (top activity, showing dialog) is saved. Returns an
     * activity start the app asked for, or null when settled or when the top activity is finishing.
     */
    private Intent settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Application app = RuntimeEnvironment.getApplication();
        // end bounds the real time per screen. quietSince is the last time work was seen, and last
        // is the real time at which the looper clock was last synced. clockLimit stays -1 while
        // busy and caps how far the clock may jump once quiet.
        long end = now() + SCREEN_MS, quietSince = now(), last = now(), clockLimit = -1;
        while (true) {
            // Read before idle, so messages that idle is about to run still count as work.
            boolean work = !looper.isIdle();
            looper.idle();
            // The cause is passed on, so the app's own exception shows in the trace rather than
            // the wrapper.
            if (crash != null) throw new AssertionError(crash.getMessage(), crash.getCause());
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
            // A finishing top returns null, and launch then pops it.
            if (stack.isEmpty() || top().isFinishing()) return null;
            long t = now();
            if (work || !busyThreads().isEmpty()) {
                quietSince = t;
                clockLimit = -1;
            }
            // While not yet quiet, the looper clock follows real time: it is advanced by the real
            // milliseconds since last, at least 1, so a sleep that took 12 ms moves it 12 ms.
            if (t - quietSince < QUIET_MS) {
                if (t > end) {
                    saveIfNew();
                    System.out.println("(not settled after " + SCREEN_MS / 1000 + " s; busy: " + busyThreads() + ")");
                    return null;
                }
                Thread.sleep(10);
                looper.idleFor(Duration.ofMillis(Math.max(1, now() - last)));
                last = now();
                continue;
            }
            saveIfNew();
            long clock = SystemClock.uptimeMillis();
            // The limit is fixed at the first quiet pass. For example, quiet at uptime 5000 allows
            // messages due up to 15000, however many jumps follow.
            if (clockLimit < 0) clockLimit = clock + CLOCK_AHEAD_MS;
            long due = looper.getNextScheduledTaskTime().toMillis();
            // A value of 0 is taken as nothing scheduled. A message due after the limit counts as
            // settled, so a long timer does not hold the screen open.
            if (due == 0 || due > clockLimit) return null;
            // Jumps straight to the due time and runs the message. The next pass then checks again
            // for new work or a new start.
            looper.idleFor(Duration.ofMillis(Math.max(0, due - clock)));
            last = now();
        }
    }

    /** App threads (not the host's, the server's, nor native ones like the renderer) running, sleeping or blocked. */
    private static List<Thread> busyThreads() {
        List<Thread> busy = new ArrayList<>();
        for (Thread t : threads()) {
            // Null slots come from the slack in the array that threads() returns.
            if (t == null || t == Thread.currentThread() || hostThreads.contains(t)) continue;
            // parentOf is also true for the group itself.
            if (SERVER_THREADS.parentOf(t.getThreadGroup())) continue;
            Thread.State s = t.getState();
            // WAITING threads, such as parked pool workers, count as idle.
            if (s == Thread.State.WAITING || s == Thread.State.TERMINATED) continue;
            StackTraceElement[] stack = t.getStackTrace();
            boolean sleeping = stack.length > 0 && stack[0].getClassName().equals("java.lang.Thread")
                    && stack[0].getMethodName().startsWith("sleep");
            // A TIMED_WAITING thread counts only while inside Thread.sleep, as a polling loop
            // would be. A thread in any other state counts if it has a stack frame, which leaves
            // out native threads that have none.
            if (s == Thread.State.TIMED_WAITING ? sleeping : stack.length > 0) busy.add(t);
        }
        return busy;
    }


    /** The threads of this thread's group, where the app's threads start (the JDK's own threads are elsewhere). */
    private static Thread[] threads() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        // 16 spare slots leave room for threads started between activeCount and enumerate, which
        // drops any threads beyond the array's length.
        Thread[] all = new Thread[group.activeCount() + 16];
        group.enumerate(all, true);
        return all;
    }

    /** Real time in ms (SystemClock is the looper's clock, which this class advances). */
    private static long now() {
        // Wall time is used because Robolectric's SystemClock only moves when the looper is
        // advanced.
        return Clock.systemUTC().millis();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private static String name(Object o) {
        return o.getClass().getSimpleName();
    }

    /** Saves the top activity's window (with the showing dialog over it) and prints its visible texts. */
    private void saveIfNew() throws Exception {
        Activity activity = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && !dialog.isShowing()) dialog = null;
        // List equality compares the activity and the dialog with equals, so a new top or a
        // different dialog causes a save.
        Object state = Arrays.asList(activity, dialog);
        if (state.equals(shown)) return;
        shown = state;
        View decor = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero size, which a view not yet laid out
        // would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        if (dialog != null) {
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim is drawn as black with alpha dimAmount * 255, so a dimAmount of 0.6
                // gives 153.
                canvas.drawColor(Color.argb((int) (attrs.dimAmount * 255), 0, 0, 0));
            }
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog's window in the activity bitmap. For example, a 600-wide dialog
            // on a 720-wide screen is shifted 60 to the right.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            texts.add("dialog " + name(dialog) + ":");
            texts(window, texts);
        }
        // Names such as "03-MainActivity.png", with shots giving the order in two digits.
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, name(activity)));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + String.format("%02d", shots) + " " + name(activity)
                + (dialog != null ? " + dialog" : "") + "  " + file);
        for (String text : texts) System.out.println("  " + text);
    }

    /** Texts of the visible, on-screen TextViews (buttons in brackets), in view-tree order. */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // getGlobalVisibleRect is false for views scrolled or clipped off screen, so those are
            // left out.
            if (text != null && text.toString().trim().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                // Continuation lines are indented under the first line of the text.
                String line = text.toString().trim().replace("\n", "\n    ");
                out.add(view instanceof Button ? "[" + line + "]" : line);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
