package jp.pritedor.tour.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;

/** J19: the Smart AR screen, after the start-up sync. */
@RunWith(RobolectricTestRunner.class)
public class ReadARTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the app's start-up sync (the splash) until it opens the next screen. */
    static Intent sync() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        await("the splash to open the next screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        splash.pause().stop().destroy();
        return next[0];
    }

    static GLSurfaceView glView(View view) {
        if (view instanceof GLSurfaceView) return (GLSurfaceView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GLSurfaceView found = glView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static GLSurfaceView.Renderer renderer(GLSurfaceView view) throws Exception {
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        return (GLSurfaceView.Renderer) field.get(view);
    }

    @Test
    public void recognisedTargetOpensItsContentPage() throws Exception {
        sync();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity ar = Robolectric.buildActivity(ReadARActivity.class).setup().get();
        GLSurfaceView[] gl = new GLSurfaceView[1];
        await("the dictionaries and the session", () -> (gl[0] = glView(ar.getWindow().getDecorView())) != null || ar.isFinishing());
        assertNotNull("screen closed before the session started", gl[0]);

        GLSurfaceView.Renderer renderer = renderer(gl[0]);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        renderer.onDrawFrame(null);
        Intent[] view = new Intent[1];
        await("the content page", () -> (view[0] = shadowOf(ar).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        String url = view[0].getDataString();
        assertTrue(url, url.startsWith("http://localhost:18080/ar/tour_goods?token="));
    }
}
