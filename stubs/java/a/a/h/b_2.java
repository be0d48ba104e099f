// Stand-in for RxJava 2's io.reactivex.subjects.PublishSubject under its obfuscated name a.a.h.b.
package a.a.h;

import io.reactivex.subjects.PublishSubject;

public final class b_2<T> extends d<T> {
    private b_2(PublishSubject<T> subject) {
        super(subject);
    }

    /** create */
    public static <T> b_2<T> d() {
        return new b_2<>(PublishSubject.<T>create());
    }
}
