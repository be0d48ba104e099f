package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.presentation.itinerary.MenuItem;

/**
 * Passes the tapped item's type on to selectedTypeRelay. The cast assumes every emitted value is a
 * MenuItem.
 */
final class SelectionConsumer implements Consumer {
  private final DrawerFragment fragment;

  SelectionConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Object value) {
    MenuItem item = (MenuItem) value;
    fragment.selectedTypeRelay.onNext(item.type);
  }
}
