/*
 * Wraps a Kotlin callback as an RxJava consumer that runs the callback on each event. It then
 * posts the clear marker to the shared sticky subject, so later subscribers no longer receive that
 * event again.
 */
package app.event2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer<T> implements Consumer<T> {
    public final Function1<? super T, ?> callback;

    // Handles the event, then replaces the sticky event with the clear marker
    @Override
    public final void accept(T it) {
        Function1<? super T, ?> action = this.callback;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        action.invoke(it);
        EventBus bus = EventBus.instance;
        EventBus.stickyEvents.onNext(EventBus.StickyAction.CLEAR_STICKY);
    }

    public ActionConsumer(Function1<? super T, ?> callback) {
        this.callback = callback;
    }
}
