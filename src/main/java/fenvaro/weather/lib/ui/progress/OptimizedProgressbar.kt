/*
 * Draws a horizontal bar from two drawables: the background fills the view, and the foreground's
 * bounds are recomputed on every draw. In determinate mode the foreground runs from the left edge
 * to a width set by progressSch, a fraction from 0 to 1. In indeterminate mode a segment slides
 * across the bar, driven by indeterminateSch. XML attributes seed the drawables, the mode and the
 * starting fraction, and onSizeChanged fixes the background bounds and the sliding range.
 * Visibility changes start or cancel the looping animation, and setProgress either jumps to a
 * value or animates towards it.
 */
package fenvaro.weather.lib.ui.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.abs
import res.R

class OptimizedProgressbar : View {

    /**
     * Loops every 1.5 s and feeds its 0–1 fraction to the indeterminate branch of onDraw;
     * onVisibilityAggregated and setIndeterminate start and cancel it.
     */
    private val indeterminateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            indeterminateSch = it.animatedFraction
            invalidate()
        }
    }
    /**
     * Moves progressSch from the old fraction to the new one; setProgress sets its values and
     * duration before each start.
     */
    private var progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            progressSch = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Each constructor body runs after the property initializers below, so the values read from
     * attributes are not overwritten by those defaults.
     */
    constructor(context: Context?) : super(context) {
        handleAttributeSet(null)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        handleAttributeSet(attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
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

    private var foreground: Drawable? = null
    private var background: Drawable? = null
    private var indeterminate = false
    private var indeterminateStart = 0f
    private var indeterminateEnd = 0f
    private var indeterminateSch = 0f
    private var progressSch = 0f

    private fun handleAttributeSet(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OptimizedProgressbar)
        foreground = ta.getDrawable(R.styleable.OptimizedProgressbar_progressForeground)
            ?: ContextCompat.getDrawable(context, R.drawable.optimized_progressbar_fg)
        background = ta.getDrawable(R.styleable.OptimizedProgressbar_progressBackground)
            ?: ContextCompat.getDrawable(context, R.drawable.optimized_progressbar_bg)
        indeterminate = ta.getBoolean(R.styleable.OptimizedProgressbar_progressIndeterminate, true)
        val curr = ta.getFloat(R.styleable.OptimizedProgressbar_progressCurr, 0f)
        val min = ta.getFloat(R.styleable.OptimizedProgressbar_progressMin, 0f)
        val max = ta.getFloat(R.styleable.OptimizedProgressbar_progressMax, 100f)
        // Maps the value into a fraction, e.g. curr 30, min 0, max 100 gives 0.3.
        progressSch = (curr - min) / (max - min)

        // The layout preview shows a static half-filled bar instead of an animation.
        if (isInEditMode) {
            indeterminate = false
            progressSch = 0.5f
        }
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        background?.draw(canvas)
        if (indeterminate) {
            // Both edges travel from start to end; the right edge (2t - t^3) runs ahead of the left one (t^3).
            val t = indeterminateSch
            // Example with width 400: start -100 and end 500; at t = 0.5 the left edge sits at -25
            // and the right at 425, clamped to 0 and 400. At t = 0 and t = 1 both edges meet
            // off-screen, so the segment enters and leaves with zero width.
            val t2 = t * t * t
            val curr1 = (indeterminateEnd - indeterminateStart) * t2 + indeterminateStart
            val curr2 = (indeterminateEnd - indeterminateStart) * (t - t2 + t) + indeterminateStart
            foreground?.setBounds(
                curr1.toInt().coerceIn(0, width),
                0,
                curr2.toInt().coerceIn(0, width),
                height
            )
        } else {
            val currW = (width * progressSch).toInt()
            foreground?.setBounds(0, 0, currW, height)
        }
        foreground?.draw(canvas)
    }

    /**
     * Last accepted size; a repeated call with the same size skips recomputing bounds.
     */
    private var lastW = 0
    private var lastH = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0 || (lastW == w && lastH == h)) return
        lastW = w
        lastH = h
        background?.setBounds(0, 0, w, h)
        // The sliding range reaches a quarter width past each side so the segment can fully enter
        // and leave.
        indeterminateStart = -w * 0.25f
        indeterminateEnd = w * 1.25f
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            if (indeterminate)
                indeterminateAnimator.start()
        } else {
            indeterminateAnimator.cancel()
        }
    }

    fun setIndeterminate(indeterminate: Boolean) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate
            // While detached, only the flag changes and starting the animation is left to
            // onVisibilityAggregated.
            if (isAttachedToWindow) {
                if (indeterminate) {
                    progressAnimator.cancel()
                    indeterminateAnimator.start()
                } else {
                    indeterminateAnimator.cancel()
                    invalidate()
                }
            }
        }
    }

    fun setProgress(p: Int, min: Int = 0, max: Int = 100) {
        setProgress(
            p = p.toFloat(),
            min = min.toFloat(),
            max = max.toFloat(),
        )
    }

    fun setProgress(p: Float, min: Float = 0f, max: Float = 100f) {
        // An empty or inverted range is ignored and the current fraction stays.
        if (max <= min) return
        // Out-of-range values are clamped first, e.g. p 150 with 0–100 gives 1.0.
        val sch = ((p.coerceIn(min, max) - min) / (max - min))
        // The value is stored with no redraw or animation, and the next determinate draw uses it.
        if (indeterminate || !isAttachedToWindow) {
            progressSch = sch
        } else {
            indeterminateAnimator.cancel()
            progressAnimator.cancel()
            val diff = abs(sch - progressSch)
            // Changes under 5% of the bar jump straight to the new value.
            if (diff < 0.05f) {
                progressSch = sch
                invalidate()
            } else {
                // Duration scales with distance, e.g. 0.2 to 0.7 takes 1250 ms. Starting from the
                // current progressSch means an interrupted animation continues from where it
                // stopped.
                progressAnimator.duration = (diff * 2500).toLong()
                progressAnimator.setFloatValues(progressSch, sch)
                progressAnimator.start()
            }
        }
    }
}
