/*
 * Handles a reload result by updating the check-in state; unlike RefreshHandler, it leaves loaded
 * untouched.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

final class ReloadHandler implements Consumer {

  private final CheckInTopFragment owner;

  ReloadHandler(CheckInTopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object it) {
    owner.checkInController.updateCheckinState();
  }
}
