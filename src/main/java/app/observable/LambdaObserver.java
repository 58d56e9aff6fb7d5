/*
 * Typed LiveData observer that forwards each value to a Kotlin function, discarding what the
 * function returns.
 */
package app.observable;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver<T> implements Observer<T> {

    public final Function1 block;

    public LambdaObserver(Function1 block) {
        this.block = block;
    }

    @Override
    public final void onChanged(T t) {
        block.invoke(t);
    }

}
