package org.obvavia.albatross.screens.base.grid

import android.view.View
import kotlinx.android.synthetic.main.row_grid_item.view.*
import app.observable.BindingViewHolder

internal class GridViewHolder(itemView: View) : BindingViewHolder<GridItem>(itemView) {
    override fun bind(item: GridItem) {
        itemView.ivMenuIcon.setImageResource(item.imgId)
        if (item.titleId != null) {
            itemView.ivMenuTitle.setText(item.titleId)
            itemView.ivMenuTitle.visibility = View.VISIBLE
        } else {
            // A recycled holder is GONE after this until the non-null branch makes the
            // title visible again.
            itemView.ivMenuTitle.visibility = View.GONE
        }
    }
}
