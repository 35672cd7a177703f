/*
 * Base view for a radio-style control whose subclass draws from one progress value. setChecked
 * moves that value between 0 (unchecked) and 1 (checked). It animates the change over 450 ms while
 * the view is attached and sets it at once otherwise, and each frame reaches onCheckedSch through
 * the companion dispatcher.
 */
package fenvaro.weather.lib.ui.checkbox

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 优化版 - RadioButton
 */
abstract class OptimizedRadioButton : View {
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 450
        addUpdateListener { dispatchAnimatorUpdate(this@OptimizedRadioButton, it) }
    }
    private var checked: Boolean = false

    /**
     * 设置当前状态。
     * checked: 选中
     * !checked: 未选中
     */
    fun setChecked(checked: Boolean) {
        if (checked == this.checked) return
        this.checked = checked

        if (isAttachedToWindow) {
            // Checking starts the 0-to-1 run. Unchecking reverses the animator, so a forward run
            // still in progress turns back from where it is instead of jumping.
            if (checked && !animator.isRunning) {
                animator.start()
            } else {
                animator.reverse()
            }
        } else {
            // A detached view gets no frames, so any running animation is stopped and progress
            // jumps to its end value.
            if (animator.isRunning) animator.cancel()
            onCheckedSch(if (checked) 1f else 0f)
        }
    }

    /**
     * 选中进度: 0~1
     */
    abstract fun onCheckedSch(sch: Float)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes)

    companion object {
        private fun dispatchAnimatorUpdate(
            button: OptimizedRadioButton,
            valueAnimator: ValueAnimator
        ) {
            button.onCheckedSch(valueAnimator.animatedFraction)
        }
    }
}
