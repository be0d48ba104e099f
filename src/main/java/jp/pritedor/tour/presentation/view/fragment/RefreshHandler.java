package jp.pritedor.tour.presentation.view.fragment;

import a.a.d.f;

final class RefreshHandler implements f {

  private final CheckInTopFragment owner;

  RefreshHandler(CheckInTopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(Object it) {
    CheckInTopFragment present = this.owner;
    present.checkInController.updateCheckinState();
    present.loaded = true;
  }
}
