// Stands for com.google.android.gms.common.api.internal.ListenerHolder (Play services, not served): a plain
// stand-in holding a listener, the looper it is called on, and its key.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolder<L> {
    private final Looper looper;
    private final L listener;
    private final ListenerKey<L> listenerKey;

    public ListenerHolder(Looper looper, L listener, String listenerType) {
        this.looper = looper;
        this.listener = listener;
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public Looper getLooper() {
        return looper;
    }

    public L getListener() {
        return listener;
    }

    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    /** Stands for ListenerHolder.ListenerKey. */
    public static final class ListenerKey<L> {
        private final L listener;
        private final String listenerType;

        ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }
    }
}
