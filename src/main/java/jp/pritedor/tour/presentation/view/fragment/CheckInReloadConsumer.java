package jp.pritedor.tour.presentation.view.fragment;

/**
 * Error path of the first ticket load: shows the error and marks the fragment loaded, so refresh
 * can run.
 */
final class CheckInReloadConsumer implements a.a.d.f {
    private final CheckInTopFragment2 owner;

    CheckInReloadConsumer(CheckInTopFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object item) throws Exception {
        CheckInTopFragment2 owner = this.owner;
        owner.finishLoading();
    }
}
