// Stands for com.google.android.gms.tasks.Task (Play services, not served), a type the code never names:
// a plain stand-in for a task that is complete when made. a(listener) is addOnCompleteListener (the
// listener runs on the main thread), b() is isSuccessful, c() is getResult.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> a(b_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public boolean b() {
        return true;
    }

    public T c() {
        return result;
    }
}
