/*
 * Drives the Smart AR flow under Robolectric. After the start-up sync, the drawer item on
 * TopActivity starts ReadARActivity, and the camera permission is granted through the activity's
 * own result callback. The test then calls the callbacks of the GLSurfaceView's renderer by hand
 * until a recognised target starts a view intent for a content page. The second test checks that a
 * denied camera answer finishes the screen. glView finds the surface in the view tree, and
 * renderer reaches its private renderer so the test can drive it.
 */
package jp.pritedor.tour.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.TestServer;
import static jp.pritedor.tour.AppDriver.await;
import static jp.pritedor.tour.AppDriver.click;
import static jp.pritedor.tour.AppDriver.withText;
import static jp.pritedor.tour.AppDriver.started;
import static jp.pritedor.tour.AppDriver.sync;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

/** J19: the Smart AR screen, after the start-up sync. */
@RunWith(RobolectricTestRunner.class)
public class ReadARTest {

    @BeforeClass
    public static void server() {
        // Started once for the class. Both the sync and the content URL fetched at the end of the
        // first test need it running.
        TestServer.start();
    }

    /**
     * Searches the view tree depth-first and returns the first GLSurfaceView found, or null when
     * the tree has none. The await below polls it until the session attaches its surface.
     */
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
        // Reads GLSurfaceView's private mRenderer field by reflection. If the field does not
        // exist, getDeclaredField throws NoSuchFieldException and the test fails instead of going
        // on with a null renderer.
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        return (GLSurfaceView.Renderer) field.get(view);
    }

    @Test
    public void recognisedTargetOpensItsContentPage() throws Exception {
        sync();
        Activity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        String title = top.getString(R.string.smartar_main_title);
        View[] item = new View[1];
        // The one-element array lets the lambda hand the found view out, because a captured local
        // must be effectively final.
        await("the drawer's Smart AR item", () -> (item[0] = withText(top.getWindow().getDecorView(), title)) != null);
        click(item[0]);
        // The intent fired by the drawer click must name ReadARActivity. The same intent then
        // builds the AR activity.
        Intent open = started();
        assertEquals(ReadARActivity.class.getName(), open.getComponent().getClassName());

        ReadARActivity ar = Robolectric.buildActivity(ReadARActivity.class, open).setup().get();
        // the user answers the camera prompt once the screen's start-up check is done
        long answer = System.currentTimeMillis() + 3000;
        // await keeps polling until the three-second deadline passes. By then the activity must
        // already have asked for the camera, which the next assertion checks.
        await("the user at the camera prompt", () -> System.currentTimeMillis() > answer);
        assertEquals(Manifest.permission.CAMERA, shadowOf(ar).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both tests deliver the permission result with request code 100, one granting and one
        // denying.
        ar.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        GLSurfaceView[] gl = new GLSurfaceView[1];
        // Waiting ends either when a GL surface appears or when the activity finishes. A failed
        // dictionary or session load therefore ends in the assertion message below instead of an
        // await timeout.
        await("the dictionaries and the session", () -> (gl[0] = glView(ar.getWindow().getDecorView())) != null || ar.isFinishing());
        assertNotNull("screen closed before the session started", gl[0]);

        GLSurfaceView.Renderer renderer = renderer(gl[0]);
        // The surface callbacks are called in the order a GL thread would use: created, then a 720
        // by 1280 size, then one frame. The view intent is expected to be started during that
        // single frame.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        renderer.onDrawFrame(null);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getDataString();
        assertTrue(url, url.startsWith("http://localhost:18080/ar/tour_goods?token="));
        // Opens the returned URL and expects status 200 from the test server, so the page the
        // intent points to really answers.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void deniedCameraClosesTheScreen() {
        // Built with no intent and no sync: the denial alone has to make the activity finish.
        ReadARActivity ar = Robolectric.buildActivity(ReadARActivity.class).setup().get();
        ar.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ar.isFinishing());
    }
}
