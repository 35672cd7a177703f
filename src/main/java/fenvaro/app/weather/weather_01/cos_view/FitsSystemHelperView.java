/*
 * Invisible frame that holds the inset heights shared by the bar views. navHeight and statusHeight
 * are static, start at -1 to mean unknown, and are read by the bar views' onMeasure. A full-size
 * child carries a FitsInsetsListener bound to this frame.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.runner.FitsInsetsListener;

/**
 * 布局填充辅助View
 */
public class FitsSystemHelperView extends FrameLayout {

    public static final String TAG = FitsSystemHelperView.class.getSimpleName();

    /**
     * Static and shared by all instances. FitsNavigationBarView and FitsStatusBarView use these
     * values only when they are non-negative.
     */
    public static int navHeight = -1;
    public static int statusHeight = -1;

    public FitsSystemHelperView(Context context) {
        super(context);
        init();
    }

    public FitsSystemHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitsSystemHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FitsSystemHelperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setVisibility(INVISIBLE);
        View child = new FrameLayout(getContext());
        // attachViewToParent adds the child without requesting a layout. The -1, -1 params are
        // MATCH_PARENT in both directions, so the child fills this frame.
        attachViewToParent(child, 0, new LayoutParams(-1, -1));
        // The listener is called whenever the child's layout bounds change, and it receives this
        // frame.
        child.addOnLayoutChangeListener(new FitsInsetsListener(0, this));
    }
}
