package app.event2;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class ClearStickyFilter<T> implements Predicate<T> {
    public static final ClearStickyFilter instance = new ClearStickyFilter<>();

    // Lets every event through except the marker that clears the sticky event
    @Override
    public final boolean test(T v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Identity comparison is enough because CLEAR_STICKY is an enum constant with exactly one
        // instance.
        return v != EventBus.StickyAction.CLEAR_STICKY;
    }
}
