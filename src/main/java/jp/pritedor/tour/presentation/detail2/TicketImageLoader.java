package jp.pritedor.tour.presentation.detail2;

import a.a.d.f;

import jp.pritedor.tour.domain.model.ImageResponse;

/**
 * Publishes the loaded image's file path on loadingState whatever the response's result code.
 */
final class TicketImageLoader implements f {
  private final TicketViewModel viewModel;

  TicketImageLoader(TicketViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(Object value) {
    TicketViewModel viewModel = this.viewModel;
    ImageResponse imageResponse = (ImageResponse) value;
    viewModel.loadingState.a_(imageResponse.filePath);
  }
}
