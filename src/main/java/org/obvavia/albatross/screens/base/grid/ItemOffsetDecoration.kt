/*
 * Decoration that adds the same pixel inset on all four sides of every item, so neighbouring items
 * are separated by twice the offset.
 */
package org.obvavia.albatross.screens.base.grid

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {

    /**
     * Resolves the dimension resource to whole pixels before delegating to the primary
     * constructor.
     */
    constructor(context: Context, @DimenRes itemOffsetId: Int) : this(
        context.resources.getDimensionPixelSize(
            itemOffsetId
        )
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = mItemOffset
        outRect.right = mItemOffset
        outRect.bottom = mItemOffset
        outRect.top = mItemOffset
    }
}
