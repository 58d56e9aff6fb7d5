package app.colorpicker;

import s.p.b.l;
import s.p.c.k;

/**
 * Holds one value of type T, built lazily from an argument of type A.
 */
public class SingletonHolder<T, A> {

   public volatile T value;

   public l<? super A, ? extends T> creator;

   public SingletonHolder(l<? super A, ? extends T> creator) {
       k.e(creator, "creator");
       this.creator = creator;
   }

   // Creates the value on first use; the creator is dropped afterwards.
   public final T get(A arg) {
           // Fast path without the lock; volatile makes a published value visible to every thread.
           T v = value;
           if(v != null) {
               return v;
           }
           synchronized(this) {
               v = value;
               // Checked again under the lock, because another thread may have built the value in
               // the meantime.
               if(v == null) {
                   l<? super A, ? extends T> c = creator;
                   k.c(c);
                   v = c.invoke(arg);
                   value = v;
                   // After the first build the argument of later calls is ignored.
                   creator = null;
               }
          return v;
    }
   }
}
