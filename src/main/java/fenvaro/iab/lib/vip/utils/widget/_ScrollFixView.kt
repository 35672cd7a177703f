/*
 * A ConstraintLayout that measures to exactly its parent's measured height plus an extra height
 * derived from an item count. setItemCount stores the extra height. Each onMeasure reads the
 * parent's current measured height and ignores the incoming height spec. The first measure
 * attaches a listener to the parent that requests a new layout whenever the parent's height
 * differs from the one last used.
 */
package fenvaro.iab.lib.vip.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Measures itself to the parent's height plus an extra scrollable height.
 */
class _ScrollFixView : ConstraintLayout {

    constructor(context: Context) : super(context)

    /**
     * Extra pixels added to the parent height; 0 means exactly the parent height.
     */
    private var scrollHeight = 0

    /**
     * The parent height used in the last measure pass; the parent layout listener compares against
     * it to decide whether to remeasure.
     */
    private var parentMeasuredHeight = 0

    /**
     * Keeps the parent listener from being attached more than once, since onMeasure runs on every
     * measure pass.
     */
    private var addListener = false

    private fun addOnParentLayoutChangeListener() {
        if (addListener) return
        addListener = true

        // Requires the view to have a parent: with a null parent, this cast throws.
        val parent = parent as View
        parent.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (v.height != parentMeasuredHeight) {
                requestLayout()
            }
        }
    }

    private fun setScrollableHeight(height: Int) {
        scrollHeight = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        addOnParentLayoutChangeListener()

        val parent = parent as View

        val wSpec = widthMeasureSpec
        var hSpec = heightMeasureSpec
        // This is the parent's height from its own latest measure; the heightMeasureSpec passed in
        // plays no part in the result.
        val parentHeight = parent.measuredHeight

        if (parentMeasuredHeight != parentHeight) {
            parentMeasuredHeight = parentHeight
        }

        // Example: a 1000 px parent with scrollHeight 250 gives an exact height of 1250 px; with
        // scrollHeight 0 the height is exactly 1000 px.
        hSpec = if (scrollHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(
                parentMeasuredHeight + scrollHeight,
                View.MeasureSpec.EXACTLY
            )
        } else {
            View.MeasureSpec.makeMeasureSpec(
                parentMeasuredHeight,
                View.MeasureSpec.EXACTLY
            )
        }
        val measureHeight = View.MeasureSpec.getSize(hSpec)
        super.onMeasure(wSpec, hSpec)
    }

    /**
     * More than three items make the view taller by (itemCount - 2.5) item heights.
     */
    internal fun setItemCount(itemCount: Int, itemHeight: Int) {
        // Example: 5 items of 100 px give (5 - 2.5) * 100 = 250 px of extra height; 4 items give
        // 150 px. No layout is requested here, so the new height applies only at the next measure
        // pass.
        if (itemCount > 3) {
            setScrollableHeight(((itemCount - 2.5f) * itemHeight).toInt())
        } else {
            setScrollableHeight(0)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    companion object {
        /**
         * A layout change of the parent [v]: [view] is laid out again when the parent's height
         * differs from the one it last measured against.
         */
        @JvmStatic
        fun onParentLayoutChanged(
            view: _ScrollFixView, v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Applies the same height check as the inline listener attached in
            // addOnParentLayoutChangeListener, but as a static entry point that takes the view
            // explicitly.
            if (v.height != view.parentMeasuredHeight) {
                view.requestLayout()
            }
        }
    }
}
