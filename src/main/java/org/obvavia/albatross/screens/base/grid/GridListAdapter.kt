package org.obvavia.albatross.screens.base.grid

import android.view.ViewGroup
import lib.android.app.observable.BindingAdapter
import app.observable.BindingViewHolder
import org.obvavia.albatross.R

internal open class GridListAdapter : BindingAdapter<GridItem>() {

    /**
     * Every view type inflates the same row layout; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GridItem> =
        GridViewHolder(
            parent.inflate(R.layout.row_grid_item))
}
