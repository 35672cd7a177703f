package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * A ConstraintLayout that takes part in its children's nested scrolling: a drag along the axis
 * the subclass allows goes to handleSwipe before the child scrolls, and the end of the gesture
 * goes to startFlipping with the fling speed (0 without a fling) so the subclass can settle.
 */
public abstract class SwipeConstraintLayoutBase extends ConstraintLayout implements NestedScrollingParent3 {
    public final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Set by a fling of the current gesture, so its end does not settle a second time.
     */
    public boolean flung;

    public SwipeConstraintLayoutBase(Context context) {
        super(context);
    }

    public SwipeConstraintLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeConstraintLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract boolean canSwipeHorizontally();

    public abstract boolean canSwipeVertically();

    /**
     * A drag step of dx, dy px; the part used is written to consumed (x, y).
     */
    public abstract void handleSwipe(int dx, int dy, int[] consumed);

    /**
     * The gesture ended with the speed dx, dy in px per ms.
     */
    public abstract void startFlipping(float dx, float dy);

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return type == ViewCompat.TYPE_TOUCH
                && (((axes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0 && canSwipeHorizontally())
                || ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && canSwipeVertically()));
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        flung = false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        handleSwipe(dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type) {
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        flung = true;
        // Velocities arrive in px per second.
        startFlipping(velocityX / 1000f, velocityY / 1000f);
        return false;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        if (!flung) {
            startFlipping(0f, 0f);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
