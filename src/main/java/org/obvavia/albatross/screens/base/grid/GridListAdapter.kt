/*
 * Binding adapter that inflates row_grid_item into GridViewHolder. It forwards cell clicks to the
 * listener set through setOnItemClick.
 */
package org.obvavia.albatross.screens.base.grid

import android.view.ViewGroup
import app.observable.BindingAdapter
import app.observable.BindingViewHolder
import org.obvavia.albatross.R

open class GridListAdapter : BindingAdapter<GridItem>() {

    private var onItemClick: ((GridItem) -> Unit)? = null

    fun setOnItemClick(listener: (GridItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GridItem> =
        GridViewHolder(
            parent.inflate(R.layout.row_grid_item)).apply {
            // The listener is read at click time, so one set later still applies; with none,
            // clicks do nothing.
            itemView.setOnClickListener { onItemClick?.invoke(getItemOnPosition(adapterPosition)) }
        }
}
