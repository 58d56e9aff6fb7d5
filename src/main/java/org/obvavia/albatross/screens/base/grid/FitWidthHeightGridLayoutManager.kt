/*
 * Grid layout manager that sizes each child so the grid fills the RecyclerView's padded width or
 * height instead of scrolling. All three generateLayoutParams overrides take the params built by
 * GridLayoutManager and pass them through spanLayoutSize. In horizontal orientation that sets the
 * width; in vertical orientation it sets the height, both from the current item count. The
 * fitWidth and fitHeight flags choose the divisor and also turn off scrolling along their axis.
 */
package org.obvavia.albatross.screens.base.grid

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.obvavia.albatross.R
import kotlin.math.ceil
import kotlin.math.roundToInt

open class FitWidthHeightGridLayoutManager(
    private val context: Context,
    span: Int,
    private val fitHeight: Boolean,
    private val fitWidth: Boolean,
    private val columnNum: Int = 3,
    private val rowNum: Int = 2,
    private var withTopOffset: Boolean = false,
) : GridLayoutManager(context, span) {

    /**
     * Divides the available space by the number of lines, ceil(itemCount / divisor). For example,
     * 1000px with 7 items and a span of 3 gives 3 lines of 333px each.
     */
    private fun spanLayoutSize(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if(orientation == HORIZONTAL){
            if(fitWidth){
                val l =  horizontalSpace.toDouble()  / ceil(itemCount.toDouble() / spanCount.toDouble())
                params.width = l.roundToInt()
            }else{
                // Without fitWidth, columnNum replaces spanCount as the divisor.
                val l = horizontalSpace.toDouble()  / ceil(itemCount.toDouble() / columnNum.toDouble())
                params.width = l.roundToInt()
            }
        }else if(orientation == VERTICAL){
            if(fitHeight){
                var offset = 0
                if(withTopOffset){
                    // Leave room for the top bar plus 2dp per row
                    val density = Resources.getSystem().displayMetrics.density
                    val dimension = context.resources.getDimension(R.dimen.top_bar_height)
                    offset = (density * 2 * rowNum + dimension).toInt()
                }
                // Height per row, where rows = ceil(itemCount / spanCount); e.g.
                // 900px, 6 items, 3 columns gives 450px per row. Zero items divides by zero and
                // yields infinity.
                val l = (verticalSpace - offset).toDouble() / ceil(itemCount.toDouble() / spanCount.toDouble())
                params.height = l.roundToInt()
            }else{
                // Without fitHeight, rowNum is the divisor and no top offset is subtracted.
                val l = verticalSpace.toDouble() / ceil(itemCount.toDouble() / rowNum.toDouble())
                params.height = l.roundToInt()
            }
        }
        return params
    }

    /**
     * Width inside the padding; verticalSpace below does the same for height.
     */
    private val horizontalSpace: Int
        get() = width - paddingRight - paddingLeft

    private val verticalSpace: Int
        get() = height - paddingBottom - paddingTop

    /**
     * Fitted rows already fill the height, so vertical scrolling is off whenever fitHeight is set.
     */
    override fun canScrollVertically(): Boolean {
        return !fitHeight
    }

    override fun canScrollHorizontally(): Boolean {
        return !fitWidth
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val l =  super.generateLayoutParams(lp)
        return spanLayoutSize(l)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val l =  super.generateDefaultLayoutParams()
        return spanLayoutSize(l)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val l = super.generateLayoutParams(c, attrs)
        return spanLayoutSize(l)
    }
}
