package jp.pritedor.tour.presentation.view.fragment;

import a.a.d.f;

import jp.pritedor.tour.event.FlagEvent;

final class ConfirmResultHandler implements f {

  private final ConfirmDialogFragment owner;

  ConfirmResultHandler(ConfirmDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(Object it) {
    final ConfirmDialogFragment present = this.owner;
    final FlagEvent event = (FlagEvent) it;
    if (event.enabled) {
      present.confirmedSubject.a_(true);
    } else {
      present.dismiss();
    }
  }
}
