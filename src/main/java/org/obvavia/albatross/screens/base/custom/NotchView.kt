/*
 * A view that draws a white notch. It fills a path and then strokes the same path with a 6-pixel
 * white outline. The path is rebuilt from the current width and height on each draw, so the shape
 * scales with the measured size. onMeasure uses a size of 150 by 50 when the parent does not fix
 * one.
 */
package org.obvavia.albatross.screens.base.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View

@SuppressLint("ViewConstructor")
class NotchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):View(context, attrs, defStyleAttr) {
    /**
     * Fill paint for the notch body.
     */
    private val paint: Paint = Paint()
    /**
     * Outline paint, drawn after the fill so the edge sits on top.
     */
    private val paintStroke = Paint()
    private val desiredWidth = 150
    private val desiredHeight = 50
    private val positions = floatArrayOf(0.0f, 0.2f, 0.5f, 0.8f, 1.0f)
    init {
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeJoin = Paint.Join.BEVEL
        paint.style = Paint.Style.FILL
        paintStroke.isAntiAlias=true
        paintStroke.strokeCap = Paint.Cap.BUTT
        paintStroke.strokeJoin = Paint.Join.MITER
        paintStroke.style = Paint.Style.STROKE
        paintStroke.strokeWidth=6f
        paintStroke.color = Color.WHITE
    }

    /**
     * Reused and reset on each draw instead of allocating a new path inside onDraw.
     */
    private val mPath = Path()

    private fun drawNotch(canvas: Canvas ) {
        val w = width.toFloat()
        val h = height.toFloat()
        // For the default 150 by 50 size: y = 12.5; the left curve runs from (0,50) to (21.4,12.5)
        // with control points at (21.4,42) and (0,20.5); the right side mirrors it. The filled
        // area is the top strip plus both side bands, which leaves a notch open from the bottom
        // between the curves.
        val y = h/4
        mPath.reset()

        //        Left side
        mPath.moveTo(0f, 0f)
        mPath.lineTo(0f, h)
        mPath.cubicTo(w/7f, h - ARROW_STROKE_SIZE*2, 0f,y + ARROW_STROKE_SIZE*2, w/7f ,y )
        mPath.lineTo(6*w/7f ,y )
        mPath.cubicTo(w, y + ARROW_STROKE_SIZE*2, 6*w/7f ,  h-ARROW_STROKE_SIZE*2 , w, h)
        mPath.lineTo(w, 0f)
        mPath.close()

        canvas.drawPath(mPath, paint)
        canvas.drawPath(mPath, paintStroke)

    }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height
        Log.d(TAG, "w: $w h: $h")
        setBackgroundColor(Color.TRANSPARENT)
        drawNotch(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val width: Int
        val height: Int

        // EXACTLY takes the parent's size, AT_MOST caps 150 at the limit (a limit of 100 gives
        // 100), and UNSPECIFIED gives 150. Height follows the same rule with 50.
        when (widthMode) {
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.AT_MOST -> width = Math.min(desiredWidth, widthSize)
            else -> width = desiredWidth
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.AT_MOST -> height = Math.min(desiredHeight, heightSize)
            else -> height = desiredHeight
        }
        setMeasuredDimension(width, height)
    }
}
