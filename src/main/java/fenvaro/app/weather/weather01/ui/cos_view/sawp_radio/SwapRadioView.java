/*
 * Abstract slider view that animates a thumb between item slots and leaves painting of the track
 * and thumb to subclasses. setCurrentItem animates the stored position from wherever it is now to
 * the new item over 350 ms. Each animation frame stores the value and invalidates, and onDraw then
 * calls drawTrack and passes the fractional position and the slot count to drawThumb. In RTL
 * layouts the whole drawing is mirrored horizontally.
 */
package fenvaro.app.weather.weather01.ui.cos_view.sawp_radio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public abstract class SwapRadioView extends View {

    private ValueAnimator mValueAnimator;
    /**
     * Fractional thumb position in item units, e.g. 0.5 while halfway between item 0 and item 1;
     * it starts at 0 in every constructor.
     */
    private float mCurrentThumb;
    /**
     * Starts at 1 and setCurrentItem only stores values of at least 1, so subclasses can divide by
     * it.
     */
    private int mCount = 1;
    private final static String TAG = SwapRadioView.class.getSimpleName();

    public SwapRadioView(Context context) {
        super(context);
        mCurrentThumb = 0;
        init();
    }

    public SwapRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwapRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SwapRadioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The 0 to 1 range is replaced by setCurrentItem before each start.
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.setDuration(350);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentThumb = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long nanoTime = System.nanoTime();
        // Save and restore keep the RTL mirror from leaking into later drawing on the same canvas.
        canvas.save();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            // Flip around the horizontal center so subclasses always draw left to right; with
            // width 300, a point drawn at x 50 appears at 250.
            canvas.scale(-1f, 1f, getWidth() / 2f, 0f);
        }
        drawTrack(canvas);
        drawThumb(canvas, mCurrentThumb, mCount);
        canvas.restore();

        float v = (System.nanoTime() - nanoTime) / (1000f * 1000f);
        String s = "onDraw: " + v;
    }

    /**
     * 轨道滑块
     */
    public abstract void drawTrack(Canvas canvas);

    /**
     * 绘制滑块
     */
    public abstract void drawThumb(Canvas canvas, float thumbCurrent, float count);

    /**
     * @param currentItem 滑块位置，计算时候使用float更精准
     * @param count       滑块总数
     */
    public void setCurrentItem(int currentItem, int count) {
        if (count < 1) return;
        mCount = count;
        // Cancel and restart from mCurrentThumb so a new target takes over smoothly: at 0.6 on the
        // way to 1, a call for item 2 animates from 0.6 to 2.
        mValueAnimator.cancel();
        mValueAnimator.setFloatValues(mCurrentThumb, currentItem);
        mValueAnimator.start();
    }
}
