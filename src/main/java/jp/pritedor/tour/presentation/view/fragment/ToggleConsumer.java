/*
 * Starts the drawer adapter's shaking when true arrives from drawerOpenRelay and stops it on
 * false.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

final class ToggleConsumer implements Consumer {
  private final DrawerFragment fragment;

  ToggleConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Object value) {
    Boolean open = (Boolean) value;

    // Events that arrive before the menu has loaded have no adapter to act on and are dropped.
    if (fragment.adapter != null) {
      if (open) {
        fragment.adapter.startShaking();
      } else {
        fragment.adapter.stopShaking();
      }
    }
  }
}
