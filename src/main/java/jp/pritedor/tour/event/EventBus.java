/*
 * A publish-subscribe bus: post pushes an Event into a serialized PublishSubject, and observe
 * returns a stream of only the events of one class. Because a PublishSubject keeps no history,
 * subscribers receive only the events posted after they subscribe.
 */
package jp.pritedor.tour.event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class EventBus {
    /**
     * Made serialized so that post may be called from more than one thread without interleaving
     * onNext calls.
     */
    private final Subject<Event> relay;

    public EventBus() {
        this.relay = PublishSubject.<Event>create().toSerialized();
    }

    // Only events that are instances of the given type are passed on.
    public final <T extends Event> Observable<T> observe(Class<? extends T> clazz) {
        Observable source = this.relay;
        // A null clazz throws NullPointerException with this message before the stream is built.
        ObjectHelper.requireNonNull(clazz, "clazz is null");
        Observable filtered = source.filter(Functions.isInstanceOf(clazz));
        ObjectHelper.requireNonNull(clazz, "clazz is null");
        // Items are cast to the requested type and then mapped through CastFunction. subscribeOn
        // moves only the subscription to the main thread, so items still arrive on whichever
        // thread calls post.
        return filtered
                .map(Functions.castFunction(clazz))
                .map(CastFunction.INSTANCE)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public final void post(Event event) {
        this.relay.onNext(event);
    }
}
