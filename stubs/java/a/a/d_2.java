// Stand-in for RxJava 2's io.reactivex.Observable under its obfuscated name a.a.d; each call hands on to the real Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.Comparator;
import java.util.List;

public class d_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    protected d_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** fromArray */
    @SafeVarargs
    public static <T> d_2<T> a(T... items) {
        return new d_2<>(Observable.fromArray(items));
    }

    /** fromIterable */
    public static <T> d_2<T> a(Iterable<? extends T> source) {
        return new d_2<>(Observable.fromIterable(source));
    }

    /** filter (raw, as most predicates are raw implementors; the item type is kept) */
    @SuppressWarnings("unchecked")
    public final d_2<T> a(a.a.d.i predicate) {
        return new d_2<>(filter(predicate));
    }

    /** map */
    public final <R> d_2<R> a(a.a.d.g<? super T, ? extends R> mapper) {
        return new d_2<>(map(mapper));
    }

    /** sorted */
    public final d_2<T> a(Comparator<? super T> comparator) {
        return new d_2<>(sorted(comparator));
    }

    /** toList */
    public final h_2<List<T>> c() {
        return new h_2<>(toList());
    }

    /** blockingFirst */
    public final T a() {
        return blockingFirst();
    }

    /** the first item, or null when there is none */
    public final T b() {
        return firstElement().blockingGet();
    }

    /** subscribeOn */
    public final d_2<T> b(Scheduler scheduler) {
        return new d_2<>(subscribeOn(scheduler));
    }

    /** observeOn */
    public final d_2<T> a(Scheduler scheduler) {
        return new d_2<>(observeOn(scheduler));
    }

    /** subscribe(onNext) */
    public final a.a.b.b_2 a(Consumer<? super T> onNext) {
        return h_2.wrap(subscribe(onNext));
    }

    /** subscribe(onNext, onError) */
    public final a.a.b.b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return h_2.wrap(subscribe(onNext, onError));
    }
}
