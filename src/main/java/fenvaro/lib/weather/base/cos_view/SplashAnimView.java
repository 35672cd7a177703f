package fenvaro.lib.weather.base.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import app.runner.TaskRunner;

/**
 * The splash page's Lottie view. setAnim stores the animation names and posts the job that loads
 * and plays them (TaskRunner kind 9).
 */
public class SplashAnimView extends LottieAnimationView {
    /**
     * anim[0] is the animation in the assets; the optional anim[1] is its image folder.
     */
    public String[] anim;

    public SplashAnimView(Context context) {
        super(context);
    }

    public SplashAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Plays the given animation once the view has been laid out; a null or empty array shows
     * nothing.
     */
    public void setAnim(String[] anim) {
        this.anim = anim;
        post(new TaskRunner(this, 9));
    }
}
