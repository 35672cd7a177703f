/*
 * Reserves a strip whose height matches the status bar. The height comes from the platform
 * status_bar_height dimen, or 25dp as a fallback, and is 0 in the layout editor. onMeasure
 * replaces it with FitsSystemHelperView.statusHeight once that value is non-negative. A static set
 * of attached views lets notifyStatusBarHeightUpdate post each view's runnable when its cached
 * height differs. Unlike the navigation-bar view, this view does not change its own visibility.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.runner.TaskRunner;

import java.util.HashSet;

/**
 * 状态栏位置填充区域
 */
public class FitsStatusBarView extends View {

    /**
     * Filled in onAttachedToWindow and emptied in onDetachedFromWindow, so only attached views are
     * notified. The set is static and shared by all instances.
     */
    private static final HashSet<FitsStatusBarView> attachedSet = new HashSet<>();

    /**
     * Each view keeps one runnable, which postUpdateLayout posts to its own queue.
     */
    private final Runnable postUpdateLayoutRunnable = new TaskRunner(this, 1);

    private int statusHeight;

    private static final String TAG = "FitsStatusBarView";

    public FitsStatusBarView(Context context) {
        super(context);
        init();
    }

    public FitsStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitsStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FitsStatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // A result of 0 means the framework lacks the dimen. For example, 25dp at density 2.0
        // gives 50px.
        int resourcesId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourcesId != 0) {
            statusHeight = getResources().getDimensionPixelSize(resourcesId);
        } else {
            // 获取默认状态栏高度
            statusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        }
        // The layout editor preview gets zero height whatever the resources say.
        if (isInEditMode()) {
            statusHeight = 0;
        }
    }

    /**
     * 通知更新布局
     */
    public static void notifyStatusBarHeightUpdate(int statusHeight) {
        // The argument is only compared. onMeasure takes the actual height from
        // FitsSystemHelperView.statusHeight.
        for (FitsStatusBarView view : attachedSet) {
            if (statusHeight != view.statusHeight) {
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
        // A value of -1 there means no height has been reported yet, so the resource value stays.
        if (FitsSystemHelperView.statusHeight >= 0) {
            statusHeight = FitsSystemHelperView.statusHeight;
        }
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED becomes exactly statusHeight, and EXACTLY is kept unchanged. AT_MOST becomes
        // the smaller of statusHeight and the limit, so a limit of 40 with a height of 50 gives
        // 40.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(statusHeight, MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.AT_MOST:
                int height = MeasureSpec.getSize(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(statusHeight, height), MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
