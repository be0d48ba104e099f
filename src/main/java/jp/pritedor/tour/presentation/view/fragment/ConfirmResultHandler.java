/*
 * Maps a controller FlagEvent to the dialog outcome: an enabled flag publishes true on
 * confirmedSubject and leaves the dialog open, and a disabled flag dismisses it without
 * publishing.
 */
package jp.pritedor.tour.presentation.view.fragment;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.event.FlagEvent;

final class ConfirmResultHandler implements Consumer {

  private final ConfirmDialogFragment owner;

  ConfirmResultHandler(ConfirmDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object it) {
    final FlagEvent event = (FlagEvent) it;
    if (event.enabled) {
      owner.confirmedSubject.onNext(true);
    } else {
      owner.dismiss();
    }
  }
}
