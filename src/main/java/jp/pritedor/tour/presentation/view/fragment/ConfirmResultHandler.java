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
    final ConfirmDialogFragment present = this.owner;
    final FlagEvent event = (FlagEvent) it;
    if (event.enabled) {
      present.confirmedSubject.onNext(true);
    } else {
      present.dismiss();
    }
  }
}
