/*
 * Emits the ManualItem captured at bind time through the adapter's clickSubject on each click,
 * ignoring which view was clicked.
 */
package jp.pritedor.tour.presentation.information;

import android.view.View;

import jp.pritedor.tour.presentation.itinerary.ManualItem;

final class ManualClickListener implements View.OnClickListener {
    private final ManualItem item;

    private final ManualAdapter adapter;

    ManualClickListener(ManualAdapter adapter, ManualItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View ignore) {
        adapter.clickSubject.onNext(item);
    }
}
