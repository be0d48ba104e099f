package jp.pritedor.tour.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.definition.DbConfig;
import jp.pritedor.tour.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;

/** Steps the push and AR tests share: waiting on the app, the start-up sync, the next activity start. */
public final class Steps {
    private Steps() {
    }

    /** Runs the main looper (and its clock) while the app's background work goes on, until done. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        // as on a device, an exception the app doesn't catch (RxJava hands its own on) ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            awaitOrCrash(what, done, crash);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    private static void awaitOrCrash(String what, BooleanSupplier done, Throwable[] crash) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (RuntimeException e) {
                crash[0] = e;
            }
            if (crash[0] != null) throw new AssertionError("the app crashed waiting for " + what, crash[0]);
            Thread.sleep(20);
        }
    }

    /** The app's start-up sync against the test server: the splash, until it opens the next screen. */
    public static Intent sync() throws Exception {
        freshProcess();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = started();
        splash.pause().stop().destroy();
        return next;
    }

    /**
     * Tests share one class loader: the statics a new process would start without (the screens' shared
     * presenters, the resource downloads under way, the cache folder) would still hold an earlier test's
     * application: the cache folder, gone with that test, is made anew and empty.
     */
    static void freshProcess() throws Exception {
        for (String name : new String[]{"repository", "apiService"}) {
            Field field = BaseActivity2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field entries = ResourceCache.class.getDeclaredField("entries");
        entries.setAccessible(true);
        ((Map<?, ?>) entries.get(null)).clear();
        File cache = new File(DbConfig.cacheDirPrefix);
        File[] files = cache.listFiles();
        if (files != null) for (File file : files) file.delete();
        cache.mkdirs();
    }

    /** The next activity start the app asks for, past permission requests. */
    public static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        await("an activity start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction());
        });
        return next[0];
    }

    /** The message of the showing dialog, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
