package jp.pritedor.tour.presentation.detail2;

import a.a.d.f;

import jp.pritedor.tour.domain.model.PoiDetail;

/**
 * Forwards each detail result to onDetailLoaded, using the shared counter and an expected count of
 * 2.
 */
final class TicketLoadObserver implements f {
  private final TicketViewModel viewModel;
  private final int[] counter;
  // Number of loads that must finish before the result is emitted.
  private final int expected = 2;
  private final a.a.i emitter;
  private final boolean[] success;

  TicketLoadObserver(TicketViewModel viewModel, int[] counter,
      a.a.i emitter, boolean[] success) {
    this.viewModel = viewModel;
    this.counter = counter;
    this.emitter = emitter;
    this.success = success;
  }

  @Override
  public void a(Object value) throws Exception {
    viewModel.onDetailLoaded(counter, expected, emitter, success, (PoiDetail) value);
  }
}
