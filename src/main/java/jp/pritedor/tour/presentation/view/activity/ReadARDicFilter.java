/*
 * Predicate that accepts a name only when the activity is not already processing and the name ends
 * with .dic. The suffix test is case-sensitive, so a name ending in .DIC is rejected.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.functions.Predicate;

final class ReadARDicFilter implements Predicate<String> {
    private final ReadARActivity activity;

    ReadARDicFilter(ReadARActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(String name) {
        return !activity.processing && name.endsWith(".dic");
    }
}
