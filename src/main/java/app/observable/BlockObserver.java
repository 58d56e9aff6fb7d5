package app.observable;

import n.p.u_2;

import s.p.b.l;

/**
 * Hands each received value straight to the block.
 */
public final class BlockObserver implements u_2 {

    public final l block;

    public BlockObserver(l block) {
        this.block = block;
    }

    @Override
    public final void onChanged(Object t) {
        block.invoke(t);
    }
    
}
