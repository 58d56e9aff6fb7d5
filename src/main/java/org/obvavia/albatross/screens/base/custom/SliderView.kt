/*
 * Draws a vertical gauge made of a filled curved body along one side and an arrow-shaped pointer
 * that carries the formatted sliderValue; the pointer's height follows sliderValue between
 * minValue and maxValue. On RIGHT orientation it also draws a black zero line and short ticks for
 * thermalValue, mcValue and avgVarioValue. Most value setters pass input through convertToCurrent
 * from UnitOption, and several call invalidate so onDraw repaints. RIGHT orientation mirrors x
 * coordinates with rotate90. STATIC type keeps the pointer at mid-height, while DYNAMIC moves it
 * and gets a gradient fill in onSizeChanged.
 */
package org.obvavia.albatross.screens.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.FloatRange

import app.ui.RegistrationUtils
import app.ui.StyleableIds

import org.obvavia.albatross.data.units.UnitData

private const val DEFAULT_TEXT_SIZE = 14f
/**
 * Pixels taken off the width for the body and arrow, and halved to nudge the value text sideways.
 */
private const val PADDING_SLIDE = 8

/**
 * With RIGHT, x coordinates are mirrored so the curved body and the arrow sit against the right
 * edge instead of the left.
 */
const val RIGHT = 1
const val LEFT = 0

/**
 * STATIC pins the pointer to the vertical centre and prints the value with no decimals; DYNAMIC
 * moves it by value, prints one decimal and uses the gradient fill.
 */
const val DYNAMIC = 1
const val STATIC = 0

class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), MinMaxOption, UnitOption {

    private val red = Color.parseColor("#ff9196")
    private val green = Color.parseColor("#abd13e")
    private val blue = Color.parseColor("#0083c9")
    private val whiteBlue = Color.parseColor("#91d9ff")
    private val whiteRed = Color.parseColor("#ff8d92")
    private val desiredWidth = 100
    private val desiredHeight = 500

    /**
     * Gradient stops pair with colors by index: red at 0, whiteRed at 0.2, white at 0.5, whiteBlue
     * at 0.8 and blue at 1.
     */
    private val positions = floatArrayOf(0f, 0.2f, 0.5f, 0.8f, 1f)
    private val colors = intArrayOf(red, whiteRed, Color.WHITE,whiteBlue, blue)

    private val paintStroke: Paint = Paint()
    private val paintArrow: Paint
    private val paintText: Paint
    private val paintArrowStroke: Paint
    private val arrowPath: Path = Path()

    var mcValue: Float = 0.0f
        set(@FloatRange(from = -12.0, to = 12.0) value) {
            field = value
        }

    var avgVarioValue: Float = 0.0f
        set(@FloatRange(from = -12.0, to = 12.0) value) {
            field = value.convertToCurrent()
            invalidate()
        }

    var thermalValue: Float = 0.0f
        set(@FloatRange(from = -12.0, to = 12.0) value) {
            field = value.convertToCurrent()
            invalidate()
        }

    @Type
    var type: Int = 0

    @Type
    var orientation: Int = 0

    private val paint: Paint = Paint()
    private val paintBlack: Paint by lazy { Paint() }

    private val paintGreen: Paint by lazy { Paint() }

    private val paintYellow: Paint by lazy { Paint() }

    private val paintBlue: Paint by lazy { Paint() }

    var sliderValue: Float = 0f
        set(@FloatRange(from = -40.0, to = 40.0) value) {
            field = value.convertToCurrent()
            invalidate()
        }

    private val mPath: Path = Path()

    override var minValue: Float = -4.0f
    set(value) { field = value.convertToCurrent() }

    override var maxValue: Float = 4.0f
    set(value) { field = value.convertToCurrent() }

    init {
        initialize(attrs)
        // initialize must run first so that type read from XML picks green or blue. unitData is
        // still null at that point, so minValue and maxValue from attributes are stored
        // unconverted.
        this.paint.color = if (type == STATIC) green else blue
        this.paint.isAntiAlias = true
        this.paint.strokeCap = Paint.Cap.BUTT
        this.paint.strokeJoin = Paint.Join.BEVEL
        this.paint.style = Paint.Style.FILL
        this.paintStroke.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.BUTT
            isAntiAlias = true
            strokeWidth = 6f
        }
        this.paintArrow = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        this.paintArrowStroke = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = ARROW_STROKE_SIZE
        }
        this.paintText = Paint().apply {
            textSize = DEFAULT_TEXT_SIZE
            textAlign = Paint.Align.RIGHT
        }
        this.paintBlack.apply {
            strokeWidth = 6.0f
            color = Color.BLACK
        }
        this.paintGreen.apply {
            strokeWidth = 20f
            color = green
        }
        this.paintYellow.apply {
            strokeWidth = 20.0f
            color = Color.YELLOW
        }
        this.paintBlue.apply {
            strokeWidth = 20.0f
            color = Color.BLUE
        }
    }

    private fun initialize(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
                attrs, StyleableIds.groupAttrs, 0, 0)
        // Indices into StyleableIds.groupAttrs: 2 is orientation, 3 is type, 1 is minValue, 0 is
        // maxValue, with defaults of LEFT, STATIC, -4 and 4.
        this.orientation = typedArray.getInt(2, 0)
        this.type  = typedArray.getInt(3, 0)
        this.minValue = typedArray.getFloat(1, -4.0f)
        this.maxValue = typedArray.getFloat(0, 4.0f)
        typedArray.recycle()
    }

    /**
     * Builds one cubic curve from the top-left corner to the bottom-left corner, bowing out to
     * twice the padded width at mid-height, and fills it as the gauge body.
     */
    private fun drawSlider(canvas: Canvas) {
        val width = width.toFloat() - PADDING_SLIDE
        val height = height.toFloat()
        val startX: Float
        val startY = 0f
        var controlX = 2 * width
        val controlY = height / 2
        var endX: Float
        val endY = height

        if (orientation == RIGHT) {
            // Mirrors x around the full width. For example, with getWidth 100, width is 92, so
            // start and end x become 100 and controlX 184 becomes -84, which makes the curve bow
            // leftward from the right edge.
            startX = startY.rotate90(getWidth().toFloat())
            controlX = controlX.rotate90(getWidth().toFloat())
            endX = startY.rotate90(getWidth().toFloat())
        } else {
            startX = 0f
            endX = 0f
        }

        mPath.reset()
        mPath.moveTo(startX, startY)
        // The first control point equals the start point, so only the second control point shapes
        // the bulge.
        mPath.cubicTo(startX, startY, controlX, controlY, endX, endY)
        canvas.drawPath(mPath, paint)
        // Drawn after the fill so that the 6 px white outline stays visible on top of it.
        canvas.drawPath(mPath, paintStroke)
    }

    /**
     * Builds a five-point closed arrow whose tip is at the side edge at posY, fills it white,
     * outlines it in black and writes the value inside it.
     */
    private fun drawArrowWithText(canvas: Canvas) {
        val w = getWidth().toFloat() - PADDING_SLIDE.toFloat() / 2f
        val h = getHeight().toFloat()
        val module: Float = w / 3f
        val distance = module * 0.8f
        var posY = h / 2f
        val pixels = 2f
        val actualHeight = h - (4 * distance) - 8f
        // This gives the pixels per unit. For example, at 100x500 with min -4 and max 4: w is 96,
        // distance is 25.6 and actualHeight is 389.6, so step is 194.8 / 4 = 48.7. A sliderValue
        // of 2 then puts posY at 250 - 97.4 = 152.6, and positive values move up.
        val step = (actualHeight / pixels) / (Math.abs(minValue - maxValue) / 2f)
        if (type != STATIC) {
            // Out-of-range values clamp to the bottom or top, inset by distance + 4. For -4 or
            // below at 500 px height, posY is 470.4.
            if (sliderValue <= minValue) posY = h - distance - 4f
            else if (sliderValue >= maxValue) posY = 0f + distance + 4f
            else posY = posY - (step * sliderValue)
        }

        var start = Point(0f, posY)
        var p2 = Point(module, posY - distance)
        var p3 = Point(w, posY - distance)

        var m2 = p3.rotate90(yAxis = posY * 2f)
        var m1 = p2.rotate90(yAxis = posY * 2f)

        if (orientation == RIGHT) {
            start = start.rotate90(w)
            p2 = p2.rotate90(getWidth().toFloat())
            p3 = p3.rotate90(getWidth().toFloat())
            m2 = m2.rotate90(getWidth().toFloat())
            m1 = m1.rotate90(getWidth().toFloat())
        }

        arrowPath.reset()
        arrowPath.drawObject(start, p2, p3, m2, m1)

        canvas.drawPath(arrowPath, paintArrow)
        canvas.drawPath(arrowPath, paintArrowStroke)
        val size = distance * 2f
        // Text size is 1.6 × distance, for example 40.96 for distance 25.6.
        paintText.textSize = size * 0.8f
        val textSize = paintText.measureText(RegistrationUtils.formatFloat(sliderValue, 1))
        // Paint aligns text to the RIGHT, so this x is the text's right edge. It sits half of the
        // free space between p2 and p3 left of p3, then shifts 4 px inward or outward depending on
        // orientation.
        val textX = p3.x - ((p3.x - p2.x - PADDING_SLIDE / 2f - textSize) / pixels) - if (orientation == LEFT) PADDING_SLIDE / 2f else -PADDING_SLIDE / 2f
        val textY = m1.y - size * 0.2f
        canvas.drawText(
            RegistrationUtils.formatFloat(
                sliderValue,
                if (type == STATIC) 0 else 1
            ), textX, textY, paintText
        )
    }

    /**
     * Uses the same value-to-height mapping as the arrow, but based on the unpadded width, so at
     * 100 px centerArrowSize is about 26.7. It draws a 40 px tick in from the right edge at that
     * height.
     */
    private fun drawLines(canvas: Canvas, value: Float, paint: Paint) {
        val w = getWidth().toFloat()
        val h = getHeight().toFloat()
        var centerArrowSize = w / 3f
        centerArrowSize *= 0.8f
        var posY = h / 2f
        val pixels = 2f
        val actualHeight = h - (4 * centerArrowSize) - 8f
        val step = (actualHeight / pixels) / ((Math.abs(minValue - maxValue)) / 2f)
        if (type != STATIC) {
            if (value <= minValue) posY = h - centerArrowSize - 4f
            else if (value >= maxValue) posY = 0f + centerArrowSize + 4f
            else posY = posY - (step * value)
        }
        canvas.drawLine(
            w,
            posY,
            w - 40,
            posY,
            paint
        )
    }

    private fun drawZeroLine(canvas: Canvas) {
        val w = getWidth().toFloat()
        val h = getHeight().toFloat()
        val pixels = h / 2f
        // Runs from the right edge at mid-height to 8 dp, rounded by +0.5, from the left.
        canvas.drawLine(w, pixels, 8 * resources.displayMetrics.density + 0.5f, pixels, paintBlack)
    }

    /**
     * Order sets layering: body first, then lines, then the arrow on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawSlider(canvas)
        if (orientation == RIGHT) {
            drawZeroLine(canvas)
            drawLines(canvas, thermalValue, paintGreen)
            drawLines(canvas, mcValue, paintBlue)
            drawLines(canvas, avgVarioValue, paintYellow)
        }
        drawArrowWithText(canvas)
    }

    override var unitData: UnitData? = null
    set(data) { data?.also { field = it
        sliderValue = sliderValue
        maxValue = maxValue
        minValue = minValue
    } }

    /**
     * AT_MOST caps at 100x500, EXACTLY takes the given size, and UNSPECIFIED uses 100x500. For
     * example, AT_MOST 300 wide gives 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)

            var widthSize = MeasureSpec.getSize(widthMeasureSpec)
            var heightSize = MeasureSpec.getSize(heightMeasureSpec)

            widthSize = when (widthMode) {
                MeasureSpec.AT_MOST -> Math.min(desiredWidth, widthSize)
                MeasureSpec.EXACTLY -> widthSize
                else -> desiredWidth
            }

            heightSize = when (heightMode) {
                MeasureSpec.AT_MOST -> Math.min(desiredHeight, heightSize)
                MeasureSpec.EXACTLY -> heightSize
                else -> desiredHeight
            }

            setMeasuredDimension(widthSize, heightSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        // Only DYNAMIC gets the diagonal gradient from top-left to bottom-right. A shader on the
        // paint takes precedence over its solid color.
        if (type == DYNAMIC)
            paint.shader = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), colors, positions, Shader.TileMode.CLAMP);
    }
}

/**
 * Mirrors a coordinate across an axis length: 10 with axisSize 100 gives 90.
 */
internal fun Float.rotate90(axisSize: Float): Float {
    return axisSize - this
}

/**
 * Replaces the path with a closed polygon: it moves to startPoint, draws a line through each point
 * in order, then closes back to the start.
 */
private fun Path.drawObject(startPoint: Point, vararg points: Point) {
    reset()
    moveTo(startPoint.x, startPoint.y)
    points.forEach { this.lineTo(it) }
    close()
}

private fun Path.lineTo(point: Point) {
    lineTo(point.x, point.y)
}
