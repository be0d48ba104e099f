/*
 * Handles the first check-in load: it updates the state, then sets loaded so that onStart and
 * reload begin to act.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

final class RefreshHandler implements Consumer {

  private final CheckInTopFragment owner;

  RefreshHandler(CheckInTopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object it) {
    owner.checkInController.updateCheckinState();
    owner.loaded = true;
  }
}
