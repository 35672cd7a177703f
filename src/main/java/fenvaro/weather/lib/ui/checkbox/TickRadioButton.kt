/*
 * Draws a radio button as a ring that thickens into a filled disc while its color blends from the
 * unchecked to the checked color. A tick drawable then grows from the center. The base class
 * supplies progress from 0 to 1. computeDrawParam turns it, with the last known size, into the
 * paint, ring radius and tick bounds, and onDraw only paints those values.
 */
package fenvaro.weather.lib.ui.checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import weatherui.R

/**
 * 对号状 - RadioButton
 */
class TickRadioButton : OptimizedRadioButton {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private var tickDrawable: Drawable? = null
    private var uncheckedColor = 0
    private var checkedColor = 0
    private var bgRadius = 0f
    private var checkedSch = 0f

    private var lastW = 0f
    private var lastH = 0f

    constructor(context: Context) : super(context) {
        handleAttributeSet(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributeSet(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        handleAttributeSet(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        handleAttributeSet(attrs)
    }

    private fun handleAttributeSet(attrs: AttributeSet?) {
        // Missing attributes fall back to the library's tick drawable and radio colors. The typed
        // array is recycled once read.
        context.obtainStyledAttributes(attrs, R.styleable.TickRadioButton).run {
            this@TickRadioButton.tickDrawable =
                getDrawable(R.styleable.TickRadioButton_tickDrawable) ?: ContextCompat.getDrawable(
                    context,
                    R.drawable.optimized_radio_button_tick
                )
            this@TickRadioButton.uncheckedColor =
                getColor(R.styleable.TickRadioButton_uncheckedColor, ContextCompat.getColor(context, R.color.optimized_radio_unchecked))
            this@TickRadioButton.checkedColor =
                getColor(R.styleable.TickRadioButton_checkedColor, ContextCompat.getColor(context, R.color.optimized_radio_checked))
            recycle()
        }
    }

    override fun onCheckedSch(sch: Float) {
        checkedSch = sch
        computeDrawParam()
    }

    private fun computeDrawParam() {
        // Until a valid size is known, progress is only stored; onSizeChanged applies it later.
        if (lastW <= 0 || lastH <= 0) return
        val sch = checkedSch
        // The first half of progress drives the ring and color, the second half the tick. For
        // example, 0.25 gives ring phase 0.5, tick phase 0 and scale 0.925.
        val schBg = if (sch > 0.5f) 1f else sch * 2
        val schFt = if (sch < 0.5f) 0f else (sch - 0.5f) * 2
        // 缩放：两端为 1，中间为 0.85
        val schFg =
            (1 - 0.85f) * (Math.abs(sch - 0.5f) * 2) + 0.85f

        val diameter = Math.min(lastW, lastH) * schFg
        val radius = diameter / 2

        // 线宽：从 radius / 6 过渡到 radius（实心圆）
        val bgStrokeWidth = (radius - radius / 6) * schBg + radius / 6

        bgPaint.color = ColorUtils.blendARGB(
            uncheckedColor, checkedColor, schBg
        )

        bgPaint.strokeWidth = bgStrokeWidth
        // Moving the circle inward by half the stroke keeps its outer edge at radius. At full
        // progress in a 100 by 100 view the stroke is 50 and the drawn radius 25, which fills a
        // disc of radius 50.
        bgRadius = radius - (bgStrokeWidth / 2)

        val ftRadius = if (schFt <= 0) 0f else radius * schFt

        tickDrawable?.setBounds(
            (lastW / 2 - ftRadius).toInt(),
            (lastH / 2 - ftRadius).toInt(),
            (lastW / 2 + ftRadius).toInt(),
            (lastH / 2 + ftRadius).toInt()
        )
        invalidate()
    }


    public override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, bgRadius, bgPaint)

        tickDrawable?.draw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Zero sizes and unchanged sizes are ignored, so the cached size is always positive and is
        // only recomputed on a real change.
        if (w <= 0 || h <= 0) return
        if (lastW == w.toFloat() && lastH == h.toFloat()) return
        lastW = w.toFloat()
        lastH = h.toFloat()
        computeDrawParam()
    }
}
