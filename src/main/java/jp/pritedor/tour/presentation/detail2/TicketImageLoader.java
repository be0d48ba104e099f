/*
 * Forwards a loaded ticket image's file path to TicketViewModel.loadingState whatever the response
 * status; only current subscribers of that PublishSubject see it.
 */
package jp.pritedor.tour.presentation.detail2;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.ImageResponse;

final class TicketImageLoader implements Consumer {
  private final TicketViewModel viewModel;

  TicketImageLoader(TicketViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object value) {
    ImageResponse imageResponse = (ImageResponse) value;
    viewModel.loadingState.onNext(imageResponse.filePath);
  }
}
