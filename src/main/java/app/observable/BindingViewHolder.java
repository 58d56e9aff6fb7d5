/*
 * RecyclerView view holder base that implements Bindable, leaving bind() to subclasses that fill
 * the item view from an item.
 */
package app.observable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder<T> extends RecyclerView.ViewHolder implements Bindable<T> {

    public BindingViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
    
}
