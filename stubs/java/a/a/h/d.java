// Stand-in for RxJava 2's io.reactivex.subjects.Subject under its obfuscated name a.a.h.d; hands on to a real Subject.
package a.a.h;

import a.a.d_2;

import io.reactivex.subjects.Subject;

public abstract class d<T> extends d_2<T> {
    private final Subject<T> subject;

    protected d(Subject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** onNext */
    public final void a_(T value) {
        subject.onNext(value);
    }

    /** toSerialized */
    public final d<T> e() {
        return new d<T>(subject.toSerialized()) {
        };
    }
}
