package jp.pritedor.tour.presentation.view.fragment;

import a.a.d.f;

final class ReloadHandler implements f {

  private final CheckInTopFragment owner;

  ReloadHandler(CheckInTopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(Object it) {
    CheckInTopFragment present = this.owner;
    present.checkInController.updateCheckinState();
  }
}
