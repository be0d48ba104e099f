/*
 * Sets up app-wide objects in onCreate and keeps the activity bookkeeping current through one
 * lifecycle-callbacks object registered there. onCreate stores the static instance, builds the
 * component and the location client, and only then registers the callbacks. getInstance, loadImage
 * and removeLocationUpdates therefore depend on onCreate having run; before it, instance,
 * component and locationClient are null. The callbacks are the only code shown that writes
 * activityStack, activityCount, startedCount and inBackground.
 */
package jp.pritedor.tour;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import io.reactivex.Single;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.event.Event;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.inject.AppComponent;

/**
 * The manifest's application. It builds the component, holds the app-wide event bus and the
 * location client, and keeps track of the activities: their stack (the top one last), their count
 * and whether any of them is started.
 */
public class GoodsApplication extends Application {
    private static GoodsApplication instance;

    public AppComponent component;

    /**
     * Push messages go out on this bus; every BaseActivity subscribes to it.
     */
    public final EventBus eventBus = new EventBus();

    /**
     * Created activities, in order of creation; destroyed ones, and ones that finish in onCreate, are removed.
     */
    public final List<Activity> activityStack = new ArrayList<>();
    /**
     * Created minus destroyed activities. An activity that onActivityPostCreated takes off the
     * stack stays counted here until it is destroyed, so this can exceed activityStack's size.
     */
    public int activityCount = 0;

    /**
     * True while no activity is started.
     */
    public boolean inBackground = true;
    /**
     * Started minus stopped activities; inBackground is derived from it on each stop.
     */
    private int startedCount = 0;

    public FusedLocationProviderClient locationClient;

    public static GoodsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        component = new AppComponent(this);
        locationClient = new FusedLocationProviderClient(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
                activityCount++;
            }

            /** An activity that finished in onCreate (FinishImmediateActivity) leaves the stack's top to the one below. */
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                // onActivityDestroyed later calls remove again for this activity, and List.remove
                // just returns false when it is absent.
                if (activity.isFinishing()) activityStack.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                inBackground = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Example: two started activities give 2; the first stop leaves 1 (foreground) and
                // the second leaves 0 (background). Using <= 0 keeps the flag true even if the
                // count went negative.
                inBackground = startedCount <= 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
                activityCount--;
            }
        });
    }

    public final void post(Event event) {
        eventBus.post(event);
    }

    /**
     * The image file of the given ImageType, downloaded into the cache when it is not there yet.
     */
    public final Single<ImageResponse> loadImage(int imageType, String fileName) {
        // Throws NullPointerException if called before onCreate has built the component.
        return component.resourceCache().loadResource(imageType, fileName);
    }

    public final void removeLocationUpdates(LocationCallback callback) {
        locationClient.removeLocationUpdates(callback);
    }
}
