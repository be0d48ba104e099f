package jp.pritedor.tour.startup;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.pritedor.tour.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;

/** Starts the app as the launcher does and runs it: main looper, the app's background work, the clock in step with real time. */
final class Startup {
    private static long last;

    private Startup() {
    }

    /** A launch starts a new process: BaseActivity2's static presenters of an earlier test (its database) are dropped. */
    static SplashActivity launch() throws ReflectiveOperationException {
        for (String name : new String[]{"repository", "apiService"}) {
            Field field = BaseActivity2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        last = now();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the app until it starts an activity (returned) or shows a dialog (null); fails after 30 s. */
    static Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        run(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null || dialog() != null);
        return started[0];
    }

    /** Runs the app until done holds; fails after 30 s. */
    static void run(BooleanSupplier done) throws InterruptedException {
        long end = now() + 30_000;
        while (now() < end) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(now() - last));
            last = now();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("the app did not get there in 30 s");
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts of a view tree (a dialog's title, message and buttons). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static long now() {
        return Clock.systemUTC().millis();
    }
}
