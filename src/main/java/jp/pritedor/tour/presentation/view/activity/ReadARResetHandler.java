package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

/**
 * Clears processing for any emitted value.
 */
final class ReadARResetHandler implements f {
    private final ReadARActivity activity;

    ReadARResetHandler(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object p1) {
        this.activity.processing = false;
        return;
    }
}
