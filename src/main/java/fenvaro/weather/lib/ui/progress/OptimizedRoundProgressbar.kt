/*
 * Draws an endless spinner: a round-capped arc stroked with a sweep gradient around the view's
 * centre. The animator rebuilds the shared path from the wall clock on each frame, and onDraw only
 * strokes it. onSizeChanged sets the arc's bounding square, the stroke width and the shader built
 * from the colours read in the constructor. Visibility changes start or end the animation, and the
 * layout preview gets a fixed arc instead.
 */
package fenvaro.weather.lib.ui.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import res.R

class OptimizedRoundProgressbar : View {

    /**
     * The animator's own fraction is unused; only its repeated update callbacks matter, with the
     * angles taken from System.currentTimeMillis.
     */
    private val startAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // The arc turns once every 1.5 s while its sweep grows and shrinks over 6 s.
            val time = System.currentTimeMillis()
            val timeSch = (time % 1500).toFloat() / 1500
            val start = timeSch * 360
            val timeSch2 = (time % 6000).toFloat() / 6000
            // The sweep is a triangle wave from 0 to 300 degrees and back, e.g. 1500 ms into the
            // cycle gives 0.25 * 2 * 300 = 150.
            val timeSch3 = (if (timeSch2 <= 0.5f) timeSch2 * 2 else 2 * (1 - timeSch2)) * 300
            path.reset()
            // Subtracting half the sweep keeps the arc centred on the rotating start angle.
            path.addArc(
                pathL,
                pathT,
                pathR,
                pathB,
                start - timeSch3 / 2,
                timeSch3
            )
            invalidate()
        }
    }
    constructor(context: Context?) : super(context) {
        handleAttributeSet(null)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributeSet(attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        handleAttributeSet(attrs)
    }
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        handleAttributeSet(attrs)
    }

    /**
     * Converts dp to pixels for the current display density.
     */
    private fun getDp(dp: Number) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    )

    private var gradient = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var pathL = 0f
    private var pathT = 0f
    private var pathR = 0f
    private var pathB = 0f

    private fun handleAttributeSet(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OptimizedRoundProgressbar)
        val end = ta.getColor(
            R.styleable.OptimizedRoundProgressbar_progressColor,
            ContextCompat.getColor(context, R.color.optimized_progressbar_fg_start)
        )
        val start = ta.getColor(
            R.styleable.OptimizedRoundProgressbar_progressColor2,
            ContextCompat.getColor(context, R.color.optimized_progressbar_fg_end)
        )
        // The first colour is repeated at both ends so the gradient wraps around 360 degrees
        // without a visible seam.
        gradient = intArrayOf(start, end, start)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    private var lastW = 0
    private var lastH = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0 || (lastW == w && lastH == h)) return
        lastW = w
        lastH = h

        // Example for a 90×90 view where 12 dp exceeds 6 px: stroke 6, centre 45, radius 39. The
        // arc box is then 6..84, and the stroke's outer edge stays inside the view at 87.
        val strokeWidth = min(min(w, h) / 15f, getDp(12))
        val curX = w / 2f
        val curY = h / 2f
        val min = min(curX, curY) - strokeWidth

        pathL = curX - min
        pathT = curY - min
        pathR = curX + min
        pathB = curY + min
        // A new shader is built for each size because the gradient's centre depends on the view's
        // dimensions.
        paint.shader = SweepGradient(curX, curY, gradient, null)
        paint.strokeWidth = strokeWidth
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            // The preview draws a fixed 120-degree arc starting at 60 degrees.
            if (isInEditMode) {
                path.reset()
                path.addArc(pathL, pathT, pathR, pathB, 60f, 120f)
            } else{
                startAnimator.start()
            }
        } else {
            // end() stops the repeating animator, so no frames rebuild the path while the view is
            // hidden.
            startAnimator.end()
        }
    }
}
