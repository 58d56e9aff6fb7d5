package app.event2;

import q.a.o.d;

import s.p.c.k;

public final class ClearStickyFilter<T> implements d<T> {
    public static final ClearStickyFilter INSTANCE = new ClearStickyFilter<>();

    // Lets every event through except the marker that clears the sticky event
    @Override
    public final boolean test(T v) {
        k.e(v, "v");
        return v != EventBus.StickyAction.CLEAR_STICKY;
    }
}
