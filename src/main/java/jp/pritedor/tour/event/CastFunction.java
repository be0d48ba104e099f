package jp.pritedor.tour.event;

/**
 * Casts each element to Event; a non-Event element throws ClassCastException.
 */
final class CastFunction implements a.a.d.g {
    /**
     * Single shared instance; the private constructor keeps others from being made.
     */
    static final a.a.d.g INSTANCE = (a.a.d.g) new CastFunction();

    @Override
    public final Object a(Object it) {
        return (Event) it;
    }

    private CastFunction() {
    }
}
