// Stand-in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableCreate under its obfuscated name a.a.e.e.a.d.
package a.a.e.e.a;

import a.a.b_2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.internal.operators.flowable.FlowableCreate;

public final class d<T> extends b_2<T> {
    public d(FlowableOnSubscribe<T> source, BackpressureStrategy backpressure) {
        super(new FlowableCreate<>(source, backpressure));
    }
}
