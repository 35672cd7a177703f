/*
 * Base view for a sliding indicator over a track of itemCount slots, keeping a fractional position
 * and an alpha. setCurrentItem calls resetUI, which picks start and end values for both. Each
 * animator frame blends them in the companion dispatcher, then calls onIndicatorChanged, where
 * subclasses read indicatorIndex and indicatorAlpha. Since currentItem starts at -1, the indicator
 * starts hidden.
 */
package fenvaro.weather.lib.ui.checkbox

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/***
 * 优化版：滑动指示器：提供指示器的平滑滑动效果配置参数
 */
abstract class OptimizedRadioTrackView : View {
    private val changeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { dispatchAnimatorUpdate(this@OptimizedRadioTrackView, it) }
    }
    private var itemCount = 2
    private var currentItem = -1

    private var animatedIndex = -1f

    private var animatedIndexStart = -1f
    private var animatedIndexEnd = -1f

    private var animatedAlpha = 0f
    private var animatedAlphaStart = 0f
    private var animatedAlphaEnd = 0f

    /**
     * 返回轨道上有效项的数量。
     */
    val count: Int
        get() = itemCount

    /**
     * 返回当前滑动区域的透明度
     */
    val indicatorAlpha: Float
        get() = animatedAlpha


    /**
     * 返回当前滑动区域的位置信息。
     */
    val indicatorIndex: Float
        get() = animatedIndex

    /**
     * 设置当前项目。
     *
     * @param item 索引 在 n < 0 || n >= count 时
     * 指示器将隐藏。
     */
    fun setCurrentItem(item: Int) {
        if (currentItem == item) return
        currentItem = item
        resetUI()
    }

    /**
     * 设置可用项目。
     */
    fun setItemCount(count: Int) {
        if (itemCount == count) return
        itemCount = count
        // Only the subclass is notified. Visibility is not checked again until setCurrentItem is
        // next called with a different item.
        onItemCountChanged()
    }

    private fun resetUI() {
        // Cancelling first leaves animatedIndex and animatedAlpha at their mid-animation values,
        // which become the new starting points.
        changeAnimator.cancel()
        val count = itemCount
        val index = currentItem
        val show = index in 0 until count

        // When hiding and the alpha is already 0, nothing animates.
        if (show || animatedAlpha != 0f) {
            animatedAlphaStart = animatedAlpha
            animatedAlphaEnd = if (show) 1f else 0f

            // Hiding keeps the position and only fades out. A fade-in from alpha 0 places the
            // indicator at the target without sliding. A visible indicator slides, for example
            // from 0 to 2 with count 3, while alpha stays 1.
            if (!show) {
                animatedIndexStart = animatedIndex
                animatedIndexEnd = animatedIndexStart
            } else if (animatedAlphaStart == 0f) {
                animatedIndexStart = index.toFloat()
                animatedIndexEnd = index.toFloat()
            } else {
                animatedIndexStart = animatedIndex
                animatedIndexEnd = index.toFloat()
            }
            changeAnimator.start()
        }
    }

    /**
     * 指示器的位置或透明度在动画中变化时回调。
     *
     * [indicatorIndex]
     * [indicatorAlpha]
     */
    abstract fun onIndicatorChanged()

    /**
     * 在项目数量发生变化时，将回调此函数。
     * 注意：此时index 未被更新。
     */
    abstract fun onItemCountChanged()


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    companion object {
        private fun dispatchAnimatorUpdate(
            view: OptimizedRadioTrackView, animator: ValueAnimator
        ) {
            view.animatedIndex = view.run {
                // Linear blend by the animator's fraction: halfway through a slide from 0 to 2
                // gives index 1.
                animator.animatedFraction * (animatedIndexEnd - animatedIndexStart) + animatedIndexStart
            }

            view.animatedAlpha = view.run {
                animator.animatedFraction * (animatedAlphaEnd - animatedAlphaStart) + animatedAlphaStart
            }
            view.onIndicatorChanged()

        }
    }
}
