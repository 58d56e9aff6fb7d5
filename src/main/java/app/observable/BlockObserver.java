/*
 * Raw-typed LiveData observer that forwards each value to a Kotlin function and ignores its
 * result.
 */
package app.observable;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class BlockObserver implements Observer {

    public final Function1 block;

    public BlockObserver(Function1 block) {
        this.block = block;
    }

    @Override
    public final void onChanged(Object t) {
        block.invoke(t);
    }
    
}
