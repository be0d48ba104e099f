// Stands for com.google.android.gms.common.internal.Preconditions (Play services, not served): a plain stand-in.
package com.google.android.gms.common.internal;

public final class ad {
    private ad() {
    }

    /** checkState. */
    public static void a(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalStateException(String.valueOf(errorMessage));
    }

    /** checkNotNull. */
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
