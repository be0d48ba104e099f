package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

/**
 * True starts the drawer items shaking and false stops them. Values that arrive before the adapter
 * exists are ignored.
 */
final class ToggleConsumer implements Consumer {
  private final DrawerFragment fragment;

  ToggleConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Object value) {
    DrawerFragment target = fragment;
    Boolean editMode = (Boolean) value;

    if (target.adapter != null) {
      if (editMode) {
        target.adapter.startShaking();
      } else {
        target.adapter.stopShaking();
      }
    }
  }
}
