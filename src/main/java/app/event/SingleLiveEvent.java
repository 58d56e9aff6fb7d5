/*
 * Each observe() wraps the observer so a value passes only if the wrapper can clear the pending
 * flag; with several observers only the first one dispatched gets each value, and a value already
 * taken is not replayed to later observers.
 */
package app.event;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// Passes a value on to its observer only once after each setValue().
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    
    public final AtomicBoolean pending = new AtomicBoolean(false);
    
    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer)
    {
        super.observe(owner, new Observer<T>()
            {
                
                @Override
                public void onChanged(T t)
                {
                    if(SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                        observer.onChanged(t);
                    }
                }
            });
    }
    
    @Override
    public void setValue(T value)
    {
        // Set before super.setValue(), which dispatches at once, so the wrapper sees the flag up.
        pending.set(true);
        super.setValue(value);
    }
}
