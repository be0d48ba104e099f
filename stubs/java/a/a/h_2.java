// Stand-in for RxJava 2's io.reactivex.Single under its obfuscated name a.a.h; each call hands on to the real Single.
package a.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public class h_2<T> extends Single<T> {
    private final Single<T> source;

    h_2(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * The parameter type of create, implemented by a.a.k only. It declares no method, so a bare
     * lambda given to a(...) can only be a subscriber (a(Consumer) would otherwise be ambiguous with
     * create); a source is passed as a k: an implementor, or a lambda or method reference cast to k.
     */
    public interface Source<T> {
    }

    /** create */
    public static <T> h_2<T> a(Source<T> source) {
        return new h_2<>(Single.create((k<T>) source));
    }

    /** merge: one Flowable of every Single's item */
    public static <T> b_2<T> a(Iterable<? extends h_2<T>> sources) {
        return new b_2<>(Single.merge(sources));
    }

    /** subscribeOn */
    public final h_2<T> b(Scheduler scheduler) {
        return new h_2<>(subscribeOn(scheduler));
    }

    /** observeOn */
    public final h_2<T> a(Scheduler scheduler) {
        return new h_2<>(observeOn(scheduler));
    }

    /** onErrorReturnItem */
    public final h_2<T> a(T item) {
        return new h_2<>(onErrorReturnItem(item));
    }

    /** flatMap */
    public final <R> h_2<R> a(a.a.d.g<? super T, ? extends h_2<R>> mapper) {
        return new h_2<>(flatMap(mapper));
    }

    /** subscribe(onSuccess) */
    public final a.a.b.b_2 a(Consumer<? super T> onSuccess) {
        return wrap(subscribe(onSuccess));
    }

    /** subscribe(onSuccess, onError) */
    public final a.a.b.b_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return wrap(subscribe(onSuccess, onError));
    }

    /** subscribe(onCallback) */
    public final a.a.b.b_2 a(BiConsumer<? super T, ? super Throwable> onCallback) {
        return wrap(subscribe(onCallback));
    }

    /** blockingGet */
    public final T a() {
        return blockingGet();
    }

    /** subscribe() */
    public final a.a.b.b_2 b() {
        return wrap(subscribe());
    }

    /** Hands a real Disposable on as the obfuscated Disposable. */
    static a.a.b.b_2 wrap(final Disposable disposable) {
        return new a.a.b.b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
