/*
 * Horizontal grid that divides its width among item columns and turns off horizontal scrolling by
 * default. It passes span as rowNum and keeps vertical scrolling enabled.
 */
package org.obvavia.albatross.screens.base.grid

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

open class FitLandscapeGridLayoutManager(
    context: Context,
    span: Int,
    columnNum: Int = 3,
    fitWidth: Boolean = true
): FitWidthHeightGridLayoutManager(context = context, span = span, fitHeight = false, fitWidth = fitWidth, columnNum = columnNum, rowNum = span){

    init {
        orientation = RecyclerView.HORIZONTAL
    }

}
