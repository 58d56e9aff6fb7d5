/*
 * Draws an attitude indicator: a sky area above and a black ground area below a horizon line that
 * tilts with roll and shifts with pitch, plus a fixed white reticle of two bars, two circles and
 * text readouts of both angles. setPitch and setRoll animate the stored angle over 100 ms. Each
 * animation frame calls updatePaths to rebuild the three paths from the current width, height,
 * roll and pitch, then invalidates so that onDraw paints them. onDraw only draws the paths that
 * the last updatePaths call built.
 */
package org.obvavia.albatross.flight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import kotlin.math.min
import kotlin.math.tan

class FPView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Angles in degrees. The animators step them toward the target on each frame, and rollOffset
     * and pitchOffset read them.
     */
    private var roll = 0f
    private var pitch = 0f

    /**
     * Closed polygon from the top edge down to the horizon line. landPath mirrors it from the
     * bottom edge up to the same line.
     */
    private lateinit var horizonPath: Path
    private var horizonPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private lateinit var landPath: Path
    private var landPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private lateinit var linePath: Path

    init {
        horizonPaint.shader =
            LinearGradient(0f, 0f, 0f, height.toFloat(), Color.BLUE, Color.RED, Shader.TileMode.CLAMP)
        horizonPaint.color = Color.GREEN
        horizonPaint.isDither = true
        horizonPaint.style = Paint.Style.FILL_AND_STROKE
        horizonPaint.isAntiAlias = true

        landPaint.color = Color.BLACK
        landPaint.style = Paint.Style.FILL
        landPaint.isAntiAlias = true

        linePaint.color = Color.WHITE
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 5f
        // textSize only matters for the drawText readouts in onDraw, which share this stroke
        // paint.
        linePaint.textSize = 80f



        updatePaths()

        // Runs a 0-to-0 roll animation whose frames call updatePaths and invalidate again after
        // this constructor returns.
        setRoll(0f)
    }

    /**
     * Half the vertical rise of the horizon across the view: tan(roll) times half the width.
     * Example: roll 45° on a 1000 px wide view gives 500, so the right end sits 500 px below
     * centre and the left end 500 px above.
     */
    private fun rollOffset(): Float {

        val tan =
            tan(Math.toRadians((roll).toDouble())).toFloat()
        val q = width / 2f * tan
        return q
    }

    /**
     * Vertical shift of the horizon: tan(pitch) times half the height, capped above at half the
     * height but not below. Example: height 800 and pitch 30° give about 230.9 px, while pitch 80°
     * would give about 2268 and is capped to 400.
     */
    private fun pitchOffset(): Float {

        val half = height / 2f

        val q = Math.min(half,
            tan(Math.toRadians((pitch).toDouble())).toFloat() * half
        )
        return q
    }

    private fun updatePaths() {

        horizonPath = Path()
        horizonPath.moveTo(0f, 0f)
        horizonPath.lineTo(width.toFloat(), 0f)
        // Both paths share these two corners, so sky and ground meet along the same line. That
        // line passes through the centre when pitch is 0 and moves up as pitch grows.
        horizonPath.lineTo(
            width.toFloat(),
            height.toFloat() / 2 + rollOffset() - pitchOffset()
        )
        horizonPath.lineTo(0f, height / 2f - rollOffset() - pitchOffset())
        horizonPath.lineTo(0f, 0f)

        landPath = Path()
        landPath.moveTo(0f, height.toFloat())
        landPath.lineTo(width.toFloat(), height.toFloat())
        landPath.lineTo(
            width.toFloat(),
            height.toFloat() / 2 + rollOffset() - pitchOffset()
        )
        landPath.lineTo(0f, height / 2f - rollOffset() - pitchOffset())
        landPath.lineTo(0f, height.toFloat())


        // Two bars at mid height, from 20–45% and from 55–80% of the width, leaving a gap around
        // the centre circles.
        linePath = Path()
        linePath.moveTo(width * 0.20f, height.toFloat() / 2)
        linePath.lineTo(width * 0.45f, height.toFloat() / 2)

        linePath.moveTo(width * 0.55f, height.toFloat() / 2)
        linePath.lineTo(width * 0.80f, height.toFloat() / 2)

    }

    override fun onDraw(canvas: Canvas) {

        if (canvas != null) {
            canvas.save()
            canvas.drawPath(horizonPath, horizonPaint)
            canvas.drawPath(landPath, landPaint)
            canvas.drawPath(linePath, linePaint)
            // Reticle circles centred on the canvas, with radius 20% and 5% of the smaller side,
            // stroked with the white line paint.
            canvas.drawCircle(
                canvas.width.toFloat() / 2,
                canvas.height.toFloat() / 2,
                min(canvas.width, canvas.height) * 0.20f,
                linePaint
            )
            canvas.drawCircle(
                canvas.width.toFloat() / 2,
                canvas.height.toFloat() / 2,
                min(canvas.width, canvas.height) * 0.05f,
                linePaint
            )

            // Readouts are drawn at fixed pixel positions, with baselines 140 px apart to fit the
            // 80 px text size.
            canvas.drawText(
                "Pitch: %.4f°".format(pitch.toDouble()),
                20f,
                140f,
                linePaint
            )

            canvas.drawText(
                "Roll: %.4f°".format(roll),
                20f,
                280f,
                linePaint
            )

            canvas.restore()
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }




    /**
     * Animates pitch from its current value to newPitch over 100 ms by linear interpolation on
     * animatedFraction. Each frame rebuilds the paths and requests a redraw.
     */
    fun setPitch(newPitch: Float) {
        val startPitch = pitch
        val delta = newPitch - startPitch
        val valueAnimator = ValueAnimator.ofFloat(1f)
        valueAnimator.duration = 100
        valueAnimator.addUpdateListener { animation ->
            pitch = startPitch + delta * animation.animatedFraction
            updatePaths()
            invalidate()
        }
        valueAnimator.start()

        // Also assigns the target directly once the posted runnable runs on the UI thread.
        this.post(Runnable {
            pitch = newPitch
        })
    }

    /**
     * Same interpolation as setPitch, applied to roll.
     */
    fun setRoll(newRoll: Float) {
        val startRoll = roll
        val delta = newRoll - startRoll
        val valueAnimator = ValueAnimator.ofFloat(1f)
        valueAnimator.duration = 100
        valueAnimator.addUpdateListener { animation ->
            roll = startRoll + delta * animation.animatedFraction
            updatePaths()
            invalidate()
        }
        valueAnimator.start()


        this.post(Runnable {
            roll = newRoll
        })

    }
}
