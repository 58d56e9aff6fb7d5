package app.observable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import s.p.c.k;

/**
 * A holder that binds one item of type T to its item view.
 */
public abstract class BindingViewHolder<T> extends RecyclerView.a0 implements Bindable<T> {

    public BindingViewHolder(View itemView) {
        super(itemView);
        k.e(itemView, "itemView");
    }
    
}
