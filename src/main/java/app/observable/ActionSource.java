package app.observable;

import n.p.m_2;

import s.j_2;
import s.p.b.l;
import s.p.c.k;

public abstract class ActionSource<Action> {
    
    /**
     * Every observer registered here receives a value only once per posting.
     */
    private final SingleEventLiveData<Action> action = new SingleEventLiveData<>();
    
    public final SingleEventLiveData<Action> getAction() {
        return action;
    }
    
    public final void observeBy(m_2 owner, l<? super Action, j_2> block) {
        k.e(owner, "owner");
        k.e(block, "block");
        // Each call registers one more observer for this owner.
        action.f(owner, new BlockObserver(block));
    }
    
}
