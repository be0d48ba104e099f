// Stands for com.google.android.gms.tasks.Task (Play services, not served), a type the code never names:
// a plain stand-in for a task that is complete when made; an OnCompleteListener runs on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        // Always true; Play services' Task is false when failed or canceled.
        return true;
    }

    public T getResult() {
        return result;
    }
}
