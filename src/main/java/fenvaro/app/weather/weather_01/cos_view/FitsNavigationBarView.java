/*
 * Reserves an invisible strip whose height matches the navigation bar, so content above it is not
 * covered. Each view starts from the platform navigation_bar_height dimen, or 48dp when that dimen
 * is missing. onMeasure switches to FitsSystemHelperView.navHeight once that value is
 * non-negative. A static set of attached views lets notifyStatusBarHeightUpdate post each view's
 * runnable when its cached height differs from the reported one.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.runner.TaskRunner;

import java.util.HashSet;

/**
 * 导航栏位置填充区域
 */
public class FitsNavigationBarView extends View {

    /**
     * Holds only views that are currently attached. A view is added after super.onAttachedToWindow
     * and removed before super.onDetachedFromWindow. The set is static, so every instance shares
     * it.
     */
    private static final HashSet<FitsNavigationBarView> attachedSet = new HashSet<>();
    private int navHeight;

    /**
     * One runnable per view, which postUpdateLayout posts to this view's message queue.
     */
    private final Runnable postUpdateLayoutRunnable = new TaskRunner(this, 0);

    private static final String TAG = "FitsNavigationBarView";

    public FitsNavigationBarView(Context context) {
        super(context);
        init();
    }

    public FitsNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitsNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FitsNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // getIdentifier returns 0 when the framework has no such dimen, and that selects the
        // fallback. For example, 48dp at density 3.0 gives 144px.
        int resourcesId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourcesId != 0) {
            navHeight = getResources().getDimensionPixelSize(resourcesId);
        } else {
            // 获取默认导航栏高度
            navHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        }
        // An INVISIBLE view still takes part in measure and layout, so it keeps its height while
        // drawing nothing.
        setVisibility(INVISIBLE);
    }

    /**
     * 通知更新布局
     */
    public static void notifyStatusBarHeightUpdate(int navHeight) {
        // The argument is only used for the comparison. onMeasure reads the height from
        // FitsSystemHelperView.navHeight, not from this value.
        for (FitsNavigationBarView view : attachedSet) {
            if (navHeight != view.navHeight) {
                view.postUpdateLayout();
            }
        }
    }

    private void postUpdateLayout() {
        post(postUpdateLayoutRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedSet.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        attachedSet.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A value of -1 there means nothing has been reported yet, so the cached height is kept.
        if (FitsSystemHelperView.navHeight >= 0) {
            navHeight = FitsSystemHelperView.navHeight;
        }
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // An EXACTLY spec is passed on unchanged, so a fixed parent height wins. AT_MOST clamps to
        // the bar height: a limit of 100 with navHeight 144 gives exactly 100.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(navHeight, MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.AT_MOST:
                int height = MeasureSpec.getSize(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(navHeight, height), MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
