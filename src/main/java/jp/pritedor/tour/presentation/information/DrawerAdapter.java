/*
 * Binds a list of MenuItems to drawer rows and runs a looping "shake" animation over the row
 * icons. onBindViewHolder records each row's icon by position. Once every position has an icon, it
 * creates one ShakeScheduler per icon with a delay that grows with the position. startShaking
 * fires each scheduler's shake on its own Timer, then arms a cycle Timer that calls startShaking
 * again, and stopShaking cancels both kinds of timer and dims the icons. The shakers map is read
 * from Timer threads and written on the UI thread.
 */
package jp.pritedor.tour.presentation.information;

import android.databinding.DataBindingUtil;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.TimerTask;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.ItemDrawerBinding;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.itinerary.MenuItem;

public final class DrawerAdapter extends RecyclerView.Adapter {

    public final Subject<MenuItem> clickSubject = PublishSubject.create();

    /**
     * Row i shakes at itemDelayStep * i + baseDelay, so row 0 starts at 350 ms and row 2 at 560
     * ms.
     */
    private static int itemDelayStep = 105, baseDelay = 350; // in milliseconds
    private List<MenuItem> items;
    /**
     * Sized from the item count at construction, so the list must not grow afterwards or binding a
     * new position would go past its end.
     */
    private ImageView[] images;
    /**
     * Keyed by ImageView. An image that is already registered keeps the scheduler and delay it got
     * first.
     */
    private Map<ImageView, ShakeScheduler> shakers = new ConcurrentHashMap<>();
    private Activity activity;
    private Timer timer;

    public DrawerAdapter(Activity activity, List<MenuItem> items) {
        this.items = items;
        this.images = new ImageView[items.size()];
        this.activity = activity;
    }

    /**
     * Calls stopShaking first so repeated calls never leave earlier timers running. If no
     * schedulers exist yet because not every row has been bound, only the cycle timer is armed,
     * and the shake is retried each cycle until they appear.
     */
    public final void startShaking() {
        stopShaking();

        for (ShakeScheduler shaker : this.shakers.values()) {
            shaker.resetShake();
            shaker.timer = new Timer();
            shaker.timer.schedule(
                    new TimerTask() {
                        @Override public final void run() {
                            // The animation is loaded on the Timer thread from the application
                            // context. Only the view changes are posted to the UI thread.
                            AnimationSet shake = (AnimationSet) AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.shake);
                            shaker.activity.runOnUiThread(() -> {
                                // Raises the icon from the dimmed 0.2 alpha that resetShake sets,
                                // for the duration of its shake.
                                shaker.image.setAlpha(1f);
                                shaker.image.clearAnimation();
                                shaker.image.setAnimation(shake);
                            });
                        }
                    }, shaker.delay
            );
        }

        // restart the whole cycle once every item has had its turn
        timer = new Timer();
        // With 4 icons the cycle restarts after 105 * 4 + 1400 = 1820 ms. The last icon starts at
        // 665 ms, so it begins well before the restart.
        timer.schedule(
                new TimerTask() {
                    @Override
                    public final void run() {
                        startShaking();
                    }
                }, itemDelayStep * images.length + 1400
        );
    }

    /**
     * Cancels the cycle timer and resets every scheduler. The reset cancels each per-icon timer
     * and dims its image. The values are copied to an array first, and the Observable calls
     * resetShake on each one during subscribe.
     */
    public final void stopShaking() {
        if (timer != null)
            timer.cancel();
        if (shakers != null)
            Observable.fromArray(shakers.values().toArray(new ShakeScheduler[0])).subscribe(ShakeScheduler::resetShake);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerViewHolder drawerViewHolder = (DrawerViewHolder) holder;
        MenuItem item = this.items.get(position);
        drawerViewHolder.binding.setItem(item);
        // The icon is stored by adapter position, so the schedulers are only built after every
        // position has been bound at least once.
        images[position] = drawerViewHolder.binding.icon;

        // schedulers are created only once every image has been bound
        boolean anyImageIsNull = false;
        for (int i = 0; i < images.length; i++) {
            if (images[i] == null) {
                anyImageIsNull = true; break;
            }
        }
        if (!anyImageIsNull) {
            for (int i = 0; i < images.length; i++) {
                // For example, with 3 rows the delays are 350, 455 and 560 ms.
                if (shakers.get(images[i]) == null)
                    shakers.put(images[i], new ShakeScheduler(activity, images[i], itemDelayStep*i + baseDelay));
            }
        }

        // A new listener is attached on every bind, replacing the one left from the view's
        // previous position.
        drawerViewHolder.itemView.setOnClickListener(new DrawerClickListener(this, item));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false);

        return new DrawerViewHolder(v);
    }

    final static class DrawerViewHolder extends RecyclerView.ViewHolder {
        ItemDrawerBinding binding;

        DrawerViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }

    /**
     * Holds one icon, its start delay and the Timer used for its current shake. The Activity is
     * kept so that view changes can be posted to the UI thread.
     */
    final static class ShakeScheduler {
        Activity activity;
        ImageView image; int delay;
        Timer timer;

        public ShakeScheduler(Activity activity, ImageView image, int delay) {
            this.activity = activity;
            this.image = image;
            this.delay = delay;
        }

        public final void resetShake() {
            // cancel last stuff running
            if (timer != null)
                timer.cancel();
            // Posted to the UI thread because resetShake can be reached from a Timer thread
            // through the restart cycle.
            activity.runOnUiThread(() -> {
                image.clearAnimation();
                image.setAlpha(0.2f);
            });
        }
    }

}
