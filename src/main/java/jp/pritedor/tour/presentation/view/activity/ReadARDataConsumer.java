package jp.pritedor.tour.presentation.view.activity;

import a.a.d.f;

import jp.pritedor.tour.domain.model.ImageResponse;

/**
 * Adds each downloaded result to the shared names and labels arrays.
 */
final class ReadARDataConsumer implements f {
    private final String[] labels;
    private final String[] names;

    ReadARDataConsumer(String[] names, String[] labels) {
        this.names = names;
        this.labels = labels;
    }

    @Override
    public final void a(Object p1) throws Exception {
        // The same arrays are passed on every call, so the results build up across emissions.
        ReadARActivity.collectImageFiles(null, this.names, null, this.labels, ((ImageResponse) p1));
        return;
    }
}
