package jp.pritedor.tour.presentation.view.activity;

final class FaqLoadObserver implements a.a.d.f {
    private final FaqActivity faqActivity;

    FaqLoadObserver(FaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public final void a(Object obj) throws Exception {
        // The emitted value is not inspected; any emission calls handleError.
        this.faqActivity.handleError();
    }
}
