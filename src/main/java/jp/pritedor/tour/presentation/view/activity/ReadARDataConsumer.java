/*
 * Per-download consumer that hands each ImageResponse to ReadARActivity.collectImageFiles, along
 * with the ok flag, the load counter and the names and labels arrays. These are the same array
 * objects ReadARCompleteAction receives, so any change made through them is visible when
 * completion runs.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.domain.model.ImageResponse;

final class ReadARDataConsumer implements Consumer {
    private final boolean[] ok;
    private final int[] load;
    private final String[] labels;
    private final String[] names;

    ReadARDataConsumer(boolean[] ok, String[] names, int[] load, String[] labels) {
        this.ok = ok;
        this.load = load;
        this.names = names;
        this.labels = labels;
    }

    @Override
    public final void accept(Object response) throws Exception {
        ReadARActivity.collectImageFiles(this.ok, this.names, this.load, this.labels, (ImageResponse) response);
    }
}
