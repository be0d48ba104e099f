package jp.pritedor.tour.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app's main looper and background work as a device would, for the goods tests. */
final class Drive {
    private Drive() {
    }

    /** The start-up sync as the app runs it: Splash against the test server until it opens the next screen. */
    static void sync() {
        TestServer.start();
        // BaseActivity2 keeps its presenters in static fields (one process on a device); each test has a new
        // application, so they must not outlive the previous test's.
        try {
            for (String name : new String[] {"repository", "apiService"}) {
                java.lang.reflect.Field field = BaseActivity2.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("Splash never finished its sync");
    }

    /** Idles the main looper (and its clock) until no app thread has worked for a while. */
    static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quiet = System.currentTimeMillis();
        long end = quiet + 30_000;
        while (System.currentTimeMillis() - quiet < 400 && System.currentTimeMillis() < end) {
            boolean work = !looper.isIdle() || busy();
            looper.idleFor(Duration.ofMillis(100));
            if (work) quiet = System.currentTimeMillis();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Rx") && t.getState() == Thread.State.RUNNABLE) return true;
            if (t.getName().startsWith("OkHttp") && t.getState() == Thread.State.RUNNABLE && !t.getName().contains("Connection")) return true;
        }
        return false;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The visible views under root, in tree order, that show a text or (for 0) were made from a drawable resource. */
    static List<View> find(View root, String text, int drawable) {
        List<View> out = new ArrayList<>();
        find(root, text, drawable, out);
        return out;
    }

    private static void find(View view, String text, int drawable, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (text != null && view instanceof TextView && text.equals(((TextView) view).getText().toString())) out.add(view);
        if (drawable != 0 && view.getBackground() != null
                && shadowOf(view.getBackground()).getCreatedFromResId() == drawable) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, drawable, out);
        }
    }

    static void click(View root, String text, int index) {
        List<View> views = find(root, text, 0);
        if (views.size() <= index) throw new AssertionError("no view '" + text + "' in " + texts(root));
        views.get(index).performClick();
        settle();
    }

    /** Visible texts of a view tree. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
