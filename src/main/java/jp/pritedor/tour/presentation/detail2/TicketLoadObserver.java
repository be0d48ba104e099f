/*
 * Passes a loaded PoiDetail to TicketViewModel.onDetailLoaded together with the shared counter,
 * success flag, emitter and an expected count of 2. The detail half of loadTicket is thus handled
 * by the view model itself.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.PoiDetail;

final class TicketLoadObserver implements Consumer {
  private final TicketViewModel viewModel;
  private final int[] counter;
  // Number of loads that must finish before the result is emitted.
  private final int expected = 2;
  private final SingleEmitter emitter;
  private final boolean[] success;

  TicketLoadObserver(TicketViewModel viewModel, int[] counter,
      SingleEmitter emitter, boolean[] success) {
    this.viewModel = viewModel;
    this.counter = counter;
    this.emitter = emitter;
    this.success = success;
  }

  @Override
  public void accept(Object value) throws Exception {
    viewModel.onDetailLoaded(counter, expected, emitter, success, (PoiDetail) value);
  }
}
