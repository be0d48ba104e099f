// Stand-in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableSubscribeOn under its obfuscated name a.a.e.e.a.j.
package a.a.e.e.a;

import a.a.b_2;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

public final class j<T> extends b_2<T> {
    public j(Flowable<T> source, Scheduler scheduler, boolean nonScheduledRequests) {
        super(new FlowableSubscribeOn<>(source, scheduler, nonScheduledRequests));
    }
}
