package app.event2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import s.p.c.k;

public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();
    public static final Map<Object, q.a.m.a> subscriptions = new LinkedHashMap<>();
    public static final q.a.u.a<Object> stickyEvents;

    public final void post(Object event) {
        k.e(event, "event");
        stickyEvents.c(event);
    }

    public final void unsubscribe(Object subscriber) {
        k.e(subscriber, "subscriber");
        q.a.m.a subscription = subscriptions.get(subscriber);
        if (subscription != null) {
            subscription.e();
        }
        subscriptions.remove(subscriber);
    }

    public enum StickyAction {
        CLEAR_STICKY
    }

    static {
        new AtomicReference<>(q.a.u.b.h);
        q.a.u.a<Object> create = new q.a.u.a<>();
        k.d(create, "BehaviorSubject.create<Any>()");
        stickyEvents = create;
    }
}
