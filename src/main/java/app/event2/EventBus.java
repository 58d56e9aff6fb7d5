/*
 * Keeps one process-wide BehaviorSubject that carries posted events to subscribers. The subject
 * keeps its latest value, so a new subscriber first receives the last posted event. A map ties
 * each subscriber object to a CompositeDisposable so that unsubscribe can dispose all of its
 * subscriptions together.
 */
package app.event2;

import java.util.LinkedHashMap;
import java.util.Map;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus {

    public static final EventBus instance = new EventBus();
    /**
     * Keeps insertion order; unsubscribe disposes and removes an entry, and for a subscriber with
     * no entry it does nothing.
     */
    public static final Map<Object, CompositeDisposable> subscriptions = new LinkedHashMap<>();
    public static final BehaviorSubject<Object> stickyEvents;

    public final BehaviorSubject<Object> getStickyEvents() {
        return stickyEvents;
    }

    public final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        stickyEvents.onNext(event);
    }

    public final void unsubscribe(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        CompositeDisposable subscription = subscriptions.get(subscriber);
        if (subscription != null) {
            subscription.dispose();
        }
        subscriptions.remove(subscriber);
    }

    public enum StickyAction {
        CLEAR_STICKY
    }

    static {
        BehaviorSubject<Object> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "BehaviorSubject.create<Any>()");
        stickyEvents = create;
    }
}
