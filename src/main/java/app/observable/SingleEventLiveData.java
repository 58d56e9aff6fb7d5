package app.observable;

import java.util.concurrent.atomic.AtomicBoolean;

import n.p.m_2;
import n.p.t_2;
import n.p.u_2;

import s.p.c.k;

// Passes a value on to its observer only once after each j() or l().
public class SingleEventLiveData<T> extends t_2<T> {
    
    /**
     * True from a j() or l() call until one observer takes the value; later observers get nothing
     * for that value.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    
    @Override
    public void f(final m_2 owner, final u_2<? super T> observer)
    {
        k.e(owner, "owner");
        k.e(observer, "observer");
        // The class name worked out here is not kept or used.
        if(e()) {
            k.e(this, "$this$TAG");
            k.d(SingleEventLiveData.class.getSimpleName(), "this::class.java.simpleName");
        }
        super.f(owner, new u_2<T>()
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
    public void j(T value)
    {
        // Set before the superclass call so the flag is already true when delivery happens.
        pending.set(true);
        super.j(value);
    }
    
    @Override
    public void l(T value)
    {
        // Same as j(): the flag goes up first so the coming delivery passes.
        pending.set(true);
        super.l(value);
    }
}
