/*
 * Base for classes that publish one-shot actions through a SingleEventLiveData; observeBy()
 * subscribes a Kotlin function, wrapped in BlockObserver, for the given lifecycle owner.
 */
package app.observable;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionSource<Action> {
    
    private final SingleEventLiveData<Action> action = new SingleEventLiveData<>();
    
    public final SingleEventLiveData<Action> getAction() {
        return action;
    }
    
    public final void observeBy(LifecycleOwner owner, Function1<? super Action, Unit> block) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(block, "block");
        // Each action set on the live data reaches at most one observer.
        action.observe(owner, new BlockObserver(block));
    }
    
}
