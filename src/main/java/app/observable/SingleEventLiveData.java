package app.observable;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

// Passes a value on to its observer only once after each postValue() or setValue().
public class SingleEventLiveData<T> extends MutableLiveData<T> {
    
    /**
     * True from a postValue() or setValue() call until one observer takes the value; later observers get nothing
     * for that value.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    
    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The class name worked out here is not kept or used.
        if(hasActiveObservers()) {
            Intrinsics.checkNotNullParameter(this, "$this$TAG");
            Intrinsics.checkNotNullExpressionValue(SingleEventLiveData.class.getSimpleName(), "this::class.java.simpleName");
        }
        super.observe(owner, new Observer<T>()
            {
                
                @Override
                public final void onChanged(T t)
                {
                    // Only the first observer to arrive clears the flag and is called; the others
                    // drop the value.
                    if(SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                        observer.onChanged(t);
                    }
                }
            });
    }
    
    @Override
    public void postValue(T value)
    {
        // Set before the superclass call so the flag is already true when delivery happens.
        pending.set(true);
        super.postValue(value);
    }
    
    @Override
    public void setValue(T value)
    {
        // Same as postValue(): the flag goes up first so the coming delivery passes.
        pending.set(true);
        super.setValue(value);
    }
}
