// Stand-in for RxJava 2's io.reactivex.Flowable under its obfuscated name a.a.b; a real Flowable handing on to a real source.
package a.a;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class b_2<T> extends Flowable<T> {
    private final Publisher<T> source;

    public b_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** bufferSize */
    public static int a() {
        return Flowable.bufferSize();
    }

    /** subscribe(onNext, onError, onComplete) */
    public final a.a.b.b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return h_2.wrap(subscribe(onNext, onError, onComplete));
    }
}
