package jp.pritedor.tour.presentation.view.fragment;

/**
 * Error path for refresh. Unlike the first load, it leaves loaded unchanged.
 */
final class CheckInErrorConsumer implements a.a.d.f {
    private final CheckInTopFragment2 owner;

    CheckInErrorConsumer(CheckInTopFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object item) throws Exception {
        owner.showError();
    }
}
