package app.event;

import java.util.concurrent.atomic.AtomicBoolean;

import n.p.m_2;
import n.p.t_2;
import n.p.u_2;

// Passes a value on to its observer only once after each l().
public class SingleLiveEvent<T> extends t_2<T> {
    
    /**
     * The flag is set before a value is handed on and cleared by the first observer that receives
     * it, so only that one observer sees each value.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    
    @Override
    public void f(final m_2 owner, final u_2<? super T> observer)
    {
        super.f(owner, new u_2<T>()
            {
                
                @Override
                public void onChanged(T t)
                {
                    // compareAndSet lets just one delivery through even when several wrapped
                    // observers are registered.
                    if(SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                        observer.onChanged(t);
                    }
                }
            });
    }
    
    @Override
    public void l(T value)
    {
        // Set before the superclass call so the flag is already true when observers run.
        pending.set(true);
        super.l(value);
    }
}
