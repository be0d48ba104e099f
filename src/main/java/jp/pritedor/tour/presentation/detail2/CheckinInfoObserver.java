/*
 * Handles the second half of CheckinViewModel.loadCheckin. It stores the fetched Information, or
 * null when the request failed or returned none. It then marks the second load as done in the
 * shared Flags and completes the Single once the tour-list load has also finished.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.FavoriteList;

final class CheckinInfoObserver implements Consumer {
  private final CheckinViewModel viewModel;
  private final CheckinViewModel.Flags flags;
  private final SingleEmitter emitter;

  CheckinInfoObserver(CheckinViewModel viewModel, CheckinViewModel.Flags flags, SingleEmitter emitter) {
    this.viewModel = viewModel;
    this.flags = flags;
    this.emitter = emitter;
  }

  @Override
  public void accept(Object value) {
    final FavoriteList requestResult = (FavoriteList) value;
    if (requestResult.success && requestResult.information != null) {
      viewModel.information = requestResult.information;
    } else {
      viewModel.information = null;
    }

    flags.secondLoaded = true;
    flags.secondSuccess = requestResult.success;
    // Whichever of the two loads finishes last emits, and the result is true only when both
    // reported success.
    if (flags.bothLoaded())
      emitter.onSuccess(Boolean.valueOf(flags.bothSucceeded()));
  }
}
