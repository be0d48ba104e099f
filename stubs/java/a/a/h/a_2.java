// Stand-in for RxJava 2's io.reactivex.subjects.BehaviorSubject under its obfuscated name a.a.h.a.
package a.a.h;

import io.reactivex.subjects.BehaviorSubject;

public final class a_2<T> extends d<T> {
    private a_2(BehaviorSubject<T> subject) {
        super(subject);
    }

    /** create */
    public static <T> a_2<T> d() {
        return new a_2<>(BehaviorSubject.<T>create());
    }
}
