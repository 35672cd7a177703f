package app.gift;

import android.view.View;
import android.view.animation.Animation;

/**
 * Plays the next animation on the view once the current one has ended.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final View view;
    public final Animation next;

    public AnimationEndListener(View view, Animation next) {
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(next);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
