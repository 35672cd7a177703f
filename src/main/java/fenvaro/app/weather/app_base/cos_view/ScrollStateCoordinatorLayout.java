package fenvaro.app.weather.app_base.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout that tells a listener when nested scrolling of its children starts and
 * stops, counting touch and fling scrolls together.
 */
public class ScrollStateCoordinatorLayout extends CoordinatorLayout {

    /**
     * Told true when the first nested scroll starts and false when the last one stops.
     */
    public interface OnNestedScrollStateChangeListener {
        void onNestedScrollStateChanged(boolean scrolling);
    }

    public OnNestedScrollStateChangeListener listener;
    /**
     * Nested scrolls in progress, one per scroll type.
     */
    public int activeScrolls;

    public ScrollStateCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public ScrollStateCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollStateCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNestedScrollStateChangeListener(OnNestedScrollStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes, type);
        activeScrolls++;
        if (activeScrolls == 1 && listener != null) {
            listener.onNestedScrollStateChanged(true);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        if (activeScrolls > 0) {
            activeScrolls--;
            if (activeScrolls == 0 && listener != null) {
                listener.onNestedScrollStateChanged(false);
            }
        }
    }
}
