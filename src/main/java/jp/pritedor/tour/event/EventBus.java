package jp.pritedor.tour.event;

import a.a.d_2;

public final class EventBus {
    /**
     * One relay is shared by every observer; post and observe both go through it.
     */
    private final a.a.h.d<Event> relay;

    public EventBus() {
        this.relay = a.a.h.b_2.<Event>d().e();
    }

    // Only events that are instances of the given type are passed on.
    public final <T extends Event> d_2<T> observe(Class<? extends T> clazz) {
        d_2 source = this.relay;
        a.a.e.b.b_2.a(clazz, "clazz is null");
        d_2 filtered = source.a(a.a.e.b.a_2.b(clazz));
        a.a.e.b.b_2.a(clazz, "clazz is null");
        // CastFunction runs after the class filter, so it only ever sees matching events.
        return filtered
                .a(a.a.e.b.a_2.a(clazz))
                .a(CastFunction.INSTANCE)
                .b(a.a.a.b.a_2.a());
    }

    public final void post(Event event) {
        this.relay.a_(event);
    }
}
