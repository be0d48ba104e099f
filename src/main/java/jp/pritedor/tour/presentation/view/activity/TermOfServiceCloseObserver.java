package jp.pritedor.tour.presentation.view.activity;

import jp.pritedor.tour.event.ButtonEvent;

final class TermOfServiceCloseObserver implements a.a.d.f {
  private final TermOfServiceActivity termOfServiceActivity;

  TermOfServiceCloseObserver(TermOfServiceActivity termOfServiceActivity) {
    this.termOfServiceActivity = termOfServiceActivity;
  }

  @Override
  public final void a(Object obj) {
    TermOfServiceActivity termOfServiceActivity = this.termOfServiceActivity;
    // Only CLOSE button events end the screen. Every other button type is ignored.
    if (((ButtonEvent) obj).button == ButtonEvent.ButtonType.CLOSE) {
      termOfServiceActivity.finish();
    }
  }
}
