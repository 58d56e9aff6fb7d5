package app.observable;

import n.p.u_2;

import s.p.b.l;

/**
 * Passes each value of type T unchanged to the block.
 */
public final class LambdaObserver<T> implements u_2<T> {

    public final l block;

    public LambdaObserver(l block) {
        this.block = block;
    }

    @Override
    public final void onChanged(T t) {
        block.invoke(t);
    }

}
