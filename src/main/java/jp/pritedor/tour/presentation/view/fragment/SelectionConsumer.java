package jp.pritedor.tour.presentation.view.fragment;

import jp.pritedor.tour.presentation.itinerary.MenuItem2;

/**
 * Passes the tapped item's type on to selectedTypeRelay. The cast assumes every emitted value is a
 * MenuItem2.
 */
final class SelectionConsumer implements a.a.d.f {
  private final DrawerFragment fragment;

  SelectionConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a(Object value) {
    DrawerFragment target = fragment;
    MenuItem2 item = (MenuItem2) value;
    target.selectedTypeRelay.a_(item.type);
  }
}
