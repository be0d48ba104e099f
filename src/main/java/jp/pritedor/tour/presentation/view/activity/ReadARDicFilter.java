package jp.pritedor.tour.presentation.view.activity;

import a.a.d.i;

/**
 * Accepts a name only while no AR action is processing, and only if it ends with ".dic".
 */
final class ReadARDicFilter implements i {
    private final ReadARActivity activity;

    ReadARDicFilter(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean b(Object p2) {
        ReadARActivity activity = this.activity;
        String name = (String) p2;
        // The match is case-sensitive, so "a.DIC" is rejected.
        return !activity.processing && name.endsWith(".dic");
    }
}
