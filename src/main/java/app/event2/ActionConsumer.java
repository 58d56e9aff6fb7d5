package app.event2;

import s.p.b.l;
import s.p.c.k;

public final class ActionConsumer<T> implements q.a.o.b<T> {
    public final l callback;

    // Handles the event, then replaces the sticky event with the clear marker
    @Override
    public final void accept(T it) {
        l action = this.callback;
        k.d(it, "it");
        action.invoke(it);
        EventBus bus = EventBus.INSTANCE;
        EventBus.stickyEvents.c(EventBus.StickyAction.CLEAR_STICKY);
    }

    public ActionConsumer(l callback) {
        this.callback = callback;
    }
}
