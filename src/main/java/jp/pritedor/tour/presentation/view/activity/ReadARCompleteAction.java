/*
 * Completion callback for the merged dictionary downloads started in ReadARLoadConsumer. It passes
 * the shared done flag array, together with the names and labels arrays the downloads filled, to
 * the activity's initSession.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Action;

final class ReadARCompleteAction implements Action {
    private final ReadARActivity activity;
    private final boolean[] done;
    private final String[] labels;
    private final String[] names;

    ReadARCompleteAction(ReadARActivity activity, boolean[] done, String[] names, String[] labels) {
        this.activity = activity;
        this.done = done;
        this.names = names;
        this.labels = labels;
    }

    @Override
    public final void run() throws Exception {
        this.activity.initSession(this.done, this.names, this.labels);
    }
}
