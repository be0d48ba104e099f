// Stand-in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableObserveOn under its obfuscated name a.a.e.e.a.g.
// The callers pass no delayError flag (the optimizer dropped it): errors are not delayed.
package a.a.e.e.a;

import a.a.b_2;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;

public final class g<T> extends b_2<T> {
    public g(Flowable<T> source, Scheduler scheduler, int prefetch) {
        super(new FlowableObserveOn<>(source, scheduler, false, prefetch));
    }
}
