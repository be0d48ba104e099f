package jp.pritedor.tour.presentation.view.fragment;

final class ReloadConsumer implements a.a.d.f {
  private final DrawerFragment fragment;

  ReloadConsumer(DrawerFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The error value is not inspected; every failure just shows the default error.
   */
  @Override public void a(Object error) throws Exception {
    fragment.reload();
  }
}
