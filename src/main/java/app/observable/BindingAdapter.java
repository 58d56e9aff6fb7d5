/*
 * RecyclerView adapter base whose rows come from one list: the count is its size and each row's
 * holder is bound to the item at that position.
 */
package app.observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list shown by a RecyclerView; each row's holder binds its item.
 */
public abstract class BindingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<T>> {

    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    /**
     * Keeps the caller's list as is, without copying, and redraws all rows; later changes to that
     * list show only after another notify.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getItemOnPosition(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<T> holder, int position) {
        holder.bind(getItemOnPosition(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
