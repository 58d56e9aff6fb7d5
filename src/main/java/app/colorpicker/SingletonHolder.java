/*
 * Holds one lazily made value, built by the creator function on the first get() call, with
 * double-checked locking so that concurrent first calls still build it only once.
 */
package app.colorpicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SingletonHolder<T, A> {

   public volatile T value;

   public Function1<? super A, ? extends T> creator;

   public SingletonHolder(Function1<? super A, ? extends T> creator) {
       Intrinsics.checkNotNullParameter(creator, "creator");
       this.creator = creator;
   }

   // Creates the value on first use; the creator is dropped afterwards.
   public final T get(A arg) {
           T v = value;
           if(v != null) {
               return v;
           }
           synchronized(this) {
               // Read again under the lock, since another thread may have set the value after the
               // unlocked check above.
               v = value;
               if(v == null) {
                   Function1<? super A, ? extends T> c = creator;
                   Intrinsics.checkNotNull(c);
                   v = c.invoke(arg);
                   value = v;
                   creator = null;
               }
          return v;
    }
   }
}
