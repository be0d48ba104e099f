/*
 * Handles the information half of TicketViewModel.loadTicket. When information came back it shows
 * the message as the ticket number and disables the view model; otherwise it clears the number and
 * enables it. It then counts itself toward the two-load join.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.domain.model.FavoriteList;

final class TicketCheckObserver implements Consumer {
  private final TicketViewModel viewModel;
  private final boolean[] success;
  private final int[] counter;
  // Number of loads that must finish before the result is emitted.
  private final int expected = 2;
  private final SingleEmitter emitter;

  TicketCheckObserver(TicketViewModel viewModel, boolean[] success, int[] counter,
      SingleEmitter emitter) {
    this.viewModel = viewModel;
    this.success = success;
    this.counter = counter;
    this.emitter = emitter;
  }

  @Override
  public void accept(Object value) {
    final FavoriteList requestResult = (FavoriteList) value;
    if (requestResult.success && requestResult.information != null) {
      viewModel.setTicketNumber(requestResult.information.message);
      viewModel.setEnabled(false);
    } else {
      viewModel.setTicketNumber("");
      viewModel.setEnabled(true);
    }

    // success only ever goes from true to false, and the detail load may already have cleared it.
    success[0] = success[0] && requestResult.success;
    ++counter[0];
    // Example: with the detail already done (counter 1), this call makes 2 and emits Success only
    // if both succeeded, else InternalError.
    if (counter[0] == expected) {
      emitter.onSuccess(success[0] ?
          Definitions.ResultCode.Success : Definitions.ResultCode.InternalError);
    }
  }
}
