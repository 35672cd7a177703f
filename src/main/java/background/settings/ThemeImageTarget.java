/*
 * Receives a drawable from an image load and fades it in with a ValueAnimator running from 0 to 1
 * over the helper's duration; success and failure start the same animation. Clearing the target
 * clears any pending target through Glide and shuts the animator down.
 */
package background.settings;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animation.ActionAnimatorListener;
import animation.ViewAnimatorUpdateListener;
import app.image.ImageLoadTarget;

public final class ThemeImageTarget extends ImageLoadTarget {
    public final PicBackgroundHelper options;
    public final Context context;
    public final ValueAnimator animator;
    public Drawable placeholder;
    public BitmapDrawable bitmapDrawable;
    public float progress = 0.0f;
    public ThemeImageTarget pendingTarget;

    public ThemeImageTarget(PicBackgroundHelper helper,
                            Context context, ThemeImageTarget pendingTarget) {
        this.options = helper;
        this.context = context;
        this.pendingTarget = pendingTarget;
        // Starts from progress, 0 at this point; the listeners attached below are the ones
        // onLoadCleared removes.
        this.animator = ValueAnimator.ofFloat(progress, 1);
        animator.setDuration(options.duration);
        animator.addListener(new ActionAnimatorListener(this, 3));
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, 9));
    }

    @Override
    public final void onResourceReady(Object resource) {
        placeholder = (Drawable) resource;
        animator.start();
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        int level = PicBackgroundHelper.debugLevel;
        // A failed load animates in the error drawable just as a success would.
        placeholder = errorDrawable;
        animator.start();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Clears the pending target first and drops the reference so it is not cleared twice.
        if (pendingTarget != null) {
            com.bumptech.glide.Glide.with(context).clear(pendingTarget);
            pendingTarget = null;
        }

        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        placeholder = null;
        int level = PicBackgroundHelper.debugLevel;
    }
}
