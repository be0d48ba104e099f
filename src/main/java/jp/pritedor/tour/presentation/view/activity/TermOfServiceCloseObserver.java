/*
 * Finishes the terms of service screen when a ButtonEvent with the CLOSE button arrives. Other
 * buttons are ignored, and a value that is not a ButtonEvent fails the cast.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.event.ButtonEvent;

final class TermOfServiceCloseObserver implements Consumer {
  private final TermOfServiceActivity termOfServiceActivity;

  TermOfServiceCloseObserver(TermOfServiceActivity termOfServiceActivity) {
    this.termOfServiceActivity = termOfServiceActivity;
  }

  @Override
  public final void accept(Object obj) {
    if (((ButtonEvent) obj).button == ButtonEvent.ButtonType.CLOSE) {
      termOfServiceActivity.finish();
    }
  }
}
