package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import android.view.Gravity;

final class TopDrawerToggleObserver implements Consumer {
    private final TopActivity topActivity;

    TopDrawerToggleObserver(TopActivity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean open = (Boolean) obj;
        // Acts only when the requested state differs from the current one, so repeated true or
        // false emissions do nothing.
        if (open && !topActivity.isDrawerOpen()) {
            // open the drawer on the left
            // When no drawer view comes back for Gravity.LEFT, this throws rather than quietly
            // skipping the request.
            topActivity.binding.drawerLayout.openDrawer(Gravity.LEFT);
        } else if (!open && topActivity.isDrawerOpen()) {
            topActivity.binding.drawerLayout.closeDrawers();
        }
    }
}
