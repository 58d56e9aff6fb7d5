/*
 * Vertical grid with one column per span. It can size rows to fill the height and optionally
 * reserve top-bar space.
 */
package org.obvavia.albatross.screens.base.grid

import android.content.Context

open class FitPortraitGridLayoutManager(
    context: Context,
    span: Int,
    rowNum: Int = 2,
    fitHeight: Boolean = true,
    withOffset: Boolean = false
): FitWidthHeightGridLayoutManager(context = context, span = span, fitHeight = fitHeight, fitWidth = false, columnNum = span, rowNum = rowNum, withTopOffset = withOffset){

}
