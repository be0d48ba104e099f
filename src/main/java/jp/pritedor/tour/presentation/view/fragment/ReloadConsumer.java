/*
 * On any error from the drawer's menu load, calls DrawerFragment.reload. The error value itself is
 * ignored.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

final class ReloadConsumer implements Consumer {
  private final DrawerFragment fragment;

  ReloadConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void accept(Object error) throws Exception {
    fragment.reload();
  }
}
