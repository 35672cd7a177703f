/*
 * A FrameLayout that posts one stored Runnable to its own message queue each time it is attached
 * to a window. If the view is detached before the Runnable runs, the pending post is cancelled.
 */
package fenvaro.lib.weather.base.base_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.runner.TaskRunner;

public class RadarMapButtonView extends FrameLayout {
    /**
     * This is a single final instance because removeCallbacks only cancels posts of the identical
     * Runnable object.
     */
    private final Runnable attachRunnable = new TaskRunner(this, 2);
    public LottieAnimationView lottieAnimationView;

    public RadarMapButtonView(@NonNull Context context) {
        super(context);
        init();
    }

    public RadarMapButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public RadarMapButtonView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RadarMapButtonView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The Runnable is posted rather than called directly, so it runs on a later turn of the UI
        // thread's message queue, after this attach call has returned.
        post(attachRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCallbacks(attachRunnable);
    }
}
