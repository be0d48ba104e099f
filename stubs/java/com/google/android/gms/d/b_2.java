// Stands for com.google.android.gms.tasks.OnCompleteListener (Play services, not served): a plain stand-in.
package com.google.android.gms.d;

public interface b_2<T> {
    void a(Task<T> task);
}
