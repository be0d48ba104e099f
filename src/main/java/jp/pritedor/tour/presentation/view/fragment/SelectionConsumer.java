package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.presentation.itinerary.MenuItem2;

/**
 * Passes the tapped item's type on to selectedTypeRelay. The cast assumes every emitted value is a
 * MenuItem2.
 */
final class SelectionConsumer implements Consumer {
  private final DrawerFragment fragment;

  SelectionConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Object value) {
    DrawerFragment target = fragment;
    MenuItem2 item = (MenuItem2) value;
    target.selectedTypeRelay.onNext(item.type);
  }
}
