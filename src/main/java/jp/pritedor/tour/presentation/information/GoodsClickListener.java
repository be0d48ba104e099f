package jp.pritedor.tour.presentation.information;

import android.view.View;

import jp.pritedor.tour.presentation.itinerary.MenuItem2;

/**
 * Forwards a click on a drawer row to the adapter's clickSubject with that row's menu item.
 */
final class GoodsClickListener implements View.OnClickListener {
    private final MenuItem2 item;

    private final DrawerAdapter adapter;

    GoodsClickListener(DrawerAdapter adapter, MenuItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View ignore) {
        adapter.clickSubject.onNext(item);
    }
}
