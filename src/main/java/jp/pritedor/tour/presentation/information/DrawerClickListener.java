/*
 * Click listener for one drawer row. It pushes that row's MenuItem into the adapter's
 * clickSubject, so subscribers learn which row was chosen.
 */
package jp.pritedor.tour.presentation.information;

import android.view.View;

import jp.pritedor.tour.presentation.itinerary.MenuItem;

/**
 * Forwards a click on a drawer row to the adapter's clickSubject with that row's menu item.
 */
final class DrawerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each row needs its own listener instance.
     */
    private final MenuItem item;

    private final DrawerAdapter adapter;

    DrawerClickListener(DrawerAdapter adapter, MenuItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View ignore) {
        // The clicked View is not used; only the stored item is emitted, on the thread that
        // delivered the click.
        adapter.clickSubject.onNext(item);
    }
}
